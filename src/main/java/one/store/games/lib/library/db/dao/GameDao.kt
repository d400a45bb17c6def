/*
 * Suspending reads and writes of the `games` table as Item values; the single-row lookups return
 * null when no row matches.
 */
package one.store.games.lib.library.db.dao

import games.Item

/** DAO of the `games` table. */
interface GameDao {
    /**
     * The first row whose uniqueServerId equals the argument, or null.
     */
    suspend fun findByUniqueId(uniqueId: String): Item?

    suspend fun selectByFileUri(fileUri: String): Item?

    suspend fun selectDownloaded(): List<Item>

    /**
     * Every row, newest createdAt first.
     */
    suspend fun selectAll(): List<Item>

    suspend fun selectFavorites(): List<Item>

    /**
     * One entry per distinct systemId, which may include null.
     */
    suspend fun selectSystems(): List<String?>

    /**
     * Played games only, most recently played first, at most limit rows.
     */
    suspend fun selectFirstRecents(limit: Int): List<Item>

    /**
     * Rows indexed strictly before the given timestamp.
     */
    suspend fun selectByLastIndexedAtLessThan(lastIndexedAt: Long): List<Item>

    suspend fun insert(item: Item)

    suspend fun update(item: Item)

    suspend fun delete(items: List<Item>)
}
