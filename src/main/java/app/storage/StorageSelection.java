package app.storage;

/** The files a game is started from: plain files ({@link StandardStorageSelection}) or open descriptors ({@link VirtualStorageSelection}). */
public abstract class StorageSelection {
}
