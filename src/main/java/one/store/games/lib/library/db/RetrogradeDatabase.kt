package one.store.games.lib.library.db

import androidx.room.RoomDatabase
import app.db.ConsoleDao
import app.db.PendingDownloadDao
import one.store.games.lib.library.db.dao.DataFileDao
import one.store.games.lib.library.db.dao.GameDao

/**
 * The app's local database: the game library (`games`, `datafiles`), the consoles of the backend
 * (`consoles`) and the download queue (`pending_downloads`). Built with
 * `Room.databaseBuilder(context, RetrogradeDatabase::class.java, DB_NAME).build()`, which creates
 * [RetrogradeDatabase_Impl].
 */
abstract class RetrogradeDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao

    abstract fun dataFileDao(): DataFileDao

    abstract fun consoleDao(): ConsoleDao

    abstract fun pendingDownloadDao(): PendingDownloadDao

    companion object {
        const val DB_NAME = "retrograde"
    }
}
