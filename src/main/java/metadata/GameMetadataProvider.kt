package metadata

/**
 * Source of game metadata for the library. The games of this app get their title, cover and
 * system from the backend (kept in the `games` rows), so the library asks it for nothing more.
 */
class GameMetadataProvider
