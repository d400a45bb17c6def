package loaders

/** A loader of a screen's data. */
interface DataLoader
