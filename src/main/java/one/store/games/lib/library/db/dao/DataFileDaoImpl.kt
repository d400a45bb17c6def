/*
 * Implements DataFileDao with plain SQL run through performSuspending. Each read goes through
 * query, which binds the parameters, maps every row to a DataFile and returns the list, empty when
 * nothing matches. Writes hand the entity to the insert or delete adapter on a writable connection
 * inside a transaction.
 */
package one.store.games.lib.library.db.dao

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.EntityDeleteOrUpdateAdapter
import app.db.EntityInsertAdapter
import games.DataFile

/** Room DAO of the `datafiles` table, written against Room's runtime API. */
class DataFileDaoImpl(private val database: RoomDatabase) : DataFileDao {
    private val insertAdapter = EntityInsertAdapter(2)
    private val deleteAdapter = EntityDeleteOrUpdateAdapter(3)

    override suspend fun selectDataFilesForGame(gameId: Int): List<DataFile> =
        query("SELECT * FROM datafiles WHERE gameId = ?") { it.bindLong(1, gameId.toLong()) }

    override suspend fun selectByLastIndexedAtLessThan(lastIndexedAt: Long): List<DataFile> =
        query("SELECT * FROM datafiles WHERE lastIndexedAt < ?") { it.bindLong(1, lastIndexedAt) }

    override suspend fun insert(dataFile: DataFile) {
        // The flags ask for a writable connection, not read-only, and for a transaction.
        performSuspending(database, false, true) { insertAdapter.insert(it, dataFile) }
    }

    override suspend fun delete(dataFiles: List<DataFile>) {
        // The whole list is handled in one transaction, so a failure part way rolls back the
        // deletes done before it.
        performSuspending(database, false, true) { deleteAdapter.handleMultiple(it, dataFiles) }
    }

    private suspend fun query(sql: String, bind: (SQLiteStatement) -> Unit): List<DataFile> =
        performSuspending(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                bind(statement)
                // Columns are looked up by name once per query, so the column order of SELECT *
                // does not matter; a missing column throws before any row is read.
                val id = getColumnIndexOrThrow(statement, "id")
                val gameId = getColumnIndexOrThrow(statement, "gameId")
                val fileName = getColumnIndexOrThrow(statement, "fileName")
                val fileUri = getColumnIndexOrThrow(statement, "fileUri")
                val lastIndexedAt = getColumnIndexOrThrow(statement, "lastIndexedAt")
                val path = getColumnIndexOrThrow(statement, "path")
                buildList {
                    while (statement.step()) {
                        // id and gameId are read as Long and narrowed to Int; text columns become
                        // null when they hold SQL NULL.
                        add(
                            DataFile(
                                statement.getLong(id).toInt(),
                                statement.getLong(gameId).toInt(),
                                if (statement.isNull(fileName)) null else statement.getText(fileName),
                                if (statement.isNull(fileUri)) null else statement.getText(fileUri),
                                statement.getLong(lastIndexedAt),
                                if (statement.isNull(path)) null else statement.getText(path),
                            )
                        )
                    }
                }
            }
        }
}
