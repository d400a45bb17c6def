/*
 * Implements GameDao with plain SQL run through performSuspending. Row reads share query, which
 * binds the parameters, and readGames, which maps every row to an Item; selectSystems reads its
 * single column itself. Reads use a read-only connection with no transaction. Insert, update and
 * delete each hand the Item, or the list of Items, to their own adapter on a writable connection
 * inside a transaction.
 */
package one.store.games.lib.library.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.EntityDeleteOrUpdateAdapter
import app.db.EntityInsertAdapter
import games.Item

/** Room DAO of the `games` table, written against Room's runtime API. */
class GameDaoImpl(private val database: RoomDatabase) : GameDao {
    private val insertAdapter = EntityInsertAdapter(4)
    private val deleteAdapter = EntityDeleteOrUpdateAdapter(4)
    private val updateAdapter = EntityDeleteOrUpdateAdapter(5)

    override suspend fun findByUniqueId(uniqueId: String): Item? =
        query("SELECT * FROM games WHERE uniqueServerId = ? LIMIT 1") { it.bindText(1, uniqueId) }.firstOrNull()

    override suspend fun selectByFileUri(fileUri: String): Item? =
        query("SELECT * FROM games WHERE fileUri = ? LIMIT 1") { it.bindText(1, fileUri) }.firstOrNull()

    override suspend fun selectDownloaded(): List<Item> =
        query("SELECT * FROM games WHERE fileName != '' ORDER BY createdAt DESC")

    override suspend fun selectAll(): List<Item> = query("SELECT * FROM games ORDER BY createdAt DESC")

    /**
     * isFavorite is stored as 0 or 1; there is no ORDER BY, so the row order is not fixed.
     */
    override suspend fun selectFavorites(): List<Item> = query("SELECT * FROM games WHERE isFavorite = 1")

    /**
     * Column 0 is the only column of the query; in ascending order, SQLite sorts a NULL systemId
     * first.
     */
    override suspend fun selectSystems(): List<String?> =
        performSuspending(database, true, false) { connection ->
            connection.prepare("SELECT DISTINCT systemId FROM games ORDER BY systemId ASC").use { statement ->
                buildList { while (statement.step()) add(if (statement.isNull(0)) null else statement.getText(0)) }
            }
        }

    override suspend fun selectFirstRecents(limit: Int): List<Item> =
        query("SELECT * FROM games WHERE lastPlayedAt IS NOT NULL ORDER BY lastPlayedAt DESC LIMIT ?") {
            it.bindLong(1, limit.toLong())
        }

    override suspend fun selectByLastIndexedAtLessThan(lastIndexedAt: Long): List<Item> =
        query("SELECT * FROM games WHERE lastIndexedAt < ?") { it.bindLong(1, lastIndexedAt) }

    override suspend fun insert(item: Item) {
        // Writable connection inside a transaction; insert, update and delete below all use the
        // same flags.
        performSuspending(database, false, true) { insertAdapter.insert(it, item) }
    }

    override suspend fun update(item: Item) {
        // Updates go through their own adapter, separate from the delete adapter.
        performSuspending(database, false, true) { updateAdapter.handle(it, item) }
    }

    override suspend fun delete(items: List<Item>) {
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, items) }
    }

    /**
     * The default bind does nothing, for queries with no parameters.
     */
    private suspend fun query(sql: String, bind: (SQLiteStatement) -> Unit = {}): List<Item> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                bind(statement)
                // The statement is read while still open; `use` closes it only after readGames has
                // consumed every row.
                readGames(statement)
            }
        }

    private fun readGames(statement: SQLiteStatement): List<Item> {
        val id = getColumnIndexOrThrow(statement, "id")
        val uniqueServerId = getColumnIndexOrThrow(statement, "uniqueServerId")
        val serverImageUrl = getColumnIndexOrThrow(statement, "serverImageUrl")
        val serverName = getColumnIndexOrThrow(statement, "serverName")
        val fileName = getColumnIndexOrThrow(statement, "fileName")
        val fileUri = getColumnIndexOrThrow(statement, "fileUri")
        val title = getColumnIndexOrThrow(statement, "title")
        val systemId = getColumnIndexOrThrow(statement, "systemId")
        val developer = getColumnIndexOrThrow(statement, "developer")
        val coverFrontUrl = getColumnIndexOrThrow(statement, "coverFrontUrl")
        val lastIndexedAt = getColumnIndexOrThrow(statement, "lastIndexedAt")
        val lastPlayedAt = getColumnIndexOrThrow(statement, "lastPlayedAt")
        val isFavorite = getColumnIndexOrThrow(statement, "isFavorite")
        val createdAt = getColumnIndexOrThrow(statement, "createdAt")
        // Shared mapping for the nullable text columns: SQL NULL becomes null, anything else is
        // read as text.
        val text = { column: Int -> if (statement.isNull(column)) null else statement.getText(column) }
        return buildList {
            // Loops until step reports no further row; a query with no rows yields an empty list.
            while (statement.step()) {
                add(
                    Item(
                        statement.getLong(id).toInt(),
                        text(uniqueServerId),
                        text(serverImageUrl),
                        text(serverName),
                        text(fileName),
                        text(fileUri),
                        text(title),
                        text(systemId),
                        text(developer),
                        text(coverFrontUrl),
                        statement.getLong(lastIndexedAt),
                        if (statement.isNull(lastPlayedAt)) null else statement.getLong(lastPlayedAt),
                        statement.getLong(isFavorite) != 0L,
                        statement.getLong(createdAt),
                    )
                )
            }
        }
    }
}
