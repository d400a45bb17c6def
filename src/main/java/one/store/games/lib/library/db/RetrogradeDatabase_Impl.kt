/*
 * Supplies the concrete database that Room opens: DAOs built on first use, and an open delegate
 * that creates the four tables and their indexes, drops them, and checks during validation that
 * each table exists. The TABLES list is shared by dropAllTables, validation, the invalidation
 * tracker and clearAllTables. A new table therefore has to be added to TABLES and to
 * CREATE_STATEMENTS together, or it is created but never dropped, checked, tracked or cleared.
 */
package one.store.games.lib.library.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.db.ConsoleDao
import app.db.PendingDownloadDao
import one.store.games.lib.library.db.dao.DataFileDao
import one.store.games.lib.library.db.dao.DataFileDaoImpl
import one.store.games.lib.library.db.dao.GameDao
import one.store.games.lib.library.db.dao.GameDaoImpl
import persistence.ConsoleDaoImpl
import persistence.PendingDownloadDaoImpl

/** The implementation Room's builder looks up for [RetrogradeDatabase]: schema and DAOs. */
class RetrogradeDatabase_Impl : RetrogradeDatabase() {
    /**
     * Each DAO is built once, on its first request, and every later call to its getter returns
     * that same instance.
     */
    private val gameDao by lazy { GameDaoImpl(this) }
    private val dataFileDao by lazy { DataFileDaoImpl(this) }
    private val consoleDao by lazy { ConsoleDaoImpl(this) }
    private val pendingDownloadDao by lazy { PendingDownloadDaoImpl(this) }

    override fun gameDao(): GameDao = gameDao

    override fun dataFileDao(): DataFileDao = dataFileDao

    override fun consoleDao(): ConsoleDao = consoleDao

    override fun pendingDownloadDao(): PendingDownloadDao = pendingDownloadDao

    override fun createOpenDelegate(): RoomOpenDelegateMarker =
        object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                // Statements run in list order, and each index follows the table it refers to; IF
                // NOT EXISTS makes a repeated run leave existing tables and rows as they are.
                CREATE_STATEMENTS.forEach { connection.execSQL(it) }
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the names in TABLES are dropped; SQLite removes a table's indexes along
                // with it.
                TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Hooks the invalidation tracker to this connection, so writes to the listed
                // tables can be reported to observers.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {}

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // A table counts as missing when the sqlite_master lookup yields no row; if only
                // `consoles` were absent, the result would be invalid with the message "missing
                // tables: [consoles]".
                val missing = TABLES.filter { table ->
                    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?").use {
                        it.bindText(1, table)
                        !it.step()
                    }
                }
                return ValidationResult(missing.isEmpty(), if (missing.isEmpty()) null else "missing tables: $missing")
            }
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), *TABLES)

    override fun clearAllTables() {
        // The false is the foreign-key flag, and none of the CREATE statements declares a foreign
        // key.
        performClear(false, *TABLES)
    }

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "one.store.games.retrograde.v1"
        /**
         * Each name must match the table name in its CREATE statement exactly.
         */
        val TABLES = arrayOf("games", "datafiles", "consoles", "pending_downloads")
        /**
         * In `games`, timestamps are INTEGER, lastPlayedAt is the only nullable one, and
         * isFavorite holds 0 or 1 as read by GameDaoImpl.
         */
        val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueServerId` TEXT, `serverImageUrl` TEXT, `serverName` TEXT, `fileName` TEXT, `fileUri` TEXT, `title` TEXT, `systemId` TEXT, `developer` TEXT, `coverFrontUrl` TEXT, `lastIndexedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER, `isFavorite` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_games_uniqueServerId` ON `games` (`uniqueServerId`)",
            "CREATE INDEX IF NOT EXISTS `index_games_fileUri` ON `games` (`fileUri`)",
            "CREATE TABLE IF NOT EXISTS `datafiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` INTEGER NOT NULL, `fileName` TEXT, `fileUri` TEXT, `lastIndexedAt` INTEGER NOT NULL, `path` TEXT)",
            "CREATE INDEX IF NOT EXISTS `index_datafiles_gameId` ON `datafiles` (`gameId`)",
            "CREATE TABLE IF NOT EXISTS `consoles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unique_identifier` TEXT, `name` TEXT, `server_image_link` TEXT, `tag` TEXT, `description` TEXT, `extensions` TEXT, `is_supported` INTEGER NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `pending_downloads` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_unique_id` TEXT, `game_name` TEXT, `is_downloading` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, `console_tag` TEXT, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL)",
        )
    }
}
