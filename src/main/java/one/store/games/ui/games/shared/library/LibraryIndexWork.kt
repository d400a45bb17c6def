/*
 * A WorkManager worker that indexes one game into GameLibrary, given its id and folder in the
 * input data, and then reindexes the whole library. Two local broadcasts carrying the game id
 * bracket the work, one before indexing and one after. Listeners therefore see both a start and an
 * end, even when indexing fails.
 */
package one.store.games.ui.games.shared.library

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import library.GameLibrary
import logging.ErrorReporter
import logging.Logger
import java.io.File

/**
 * Brings the library up to date: records a freshly downloaded game (its folder given in the input)
 * and drops the games whose files are gone. Tells the screens through local broadcasts.
 */
class LibraryIndexWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    lateinit var library: GameLibrary

    override suspend fun doWork(): Result {
        val gameId = inputData.getString(GAME_UNIQUE_ID)
        val broadcaster = LocalBroadcastManager.getInstance(applicationContext)
        broadcaster.sendBroadcast(
            Intent("one.store.games.Indexing_After_Download").putExtra("one.store.games.Game_Unique_Id", gameId)
        )
        try {
            val folder = inputData.getString(GAME_FOLDER)
            // The single-game step runs only when both the id and the folder are present; name,
            // image and console tag may be null.
            if (gameId != null && folder != null) {
                library.indexGame(
                    gameId,
                    inputData.getString(GAME_NAME),
                    inputData.getString(GAME_IMAGE),
                    inputData.getString(CONSOLE_TAG),
                    File(folder),
                )
            }
            library.indexLibrary()
        } catch (t: Throwable) {
            Logger.tag("LibraryIndexWork")
            ErrorReporter.report(t.message)
        }
        broadcaster.sendBroadcast(
            Intent("one.store.games.Indexing_Done").putExtra("one.store.games.Game_Unique_Id", gameId)
        )
        return Result.success()
    }

    /**
     * Input data keys; whoever enqueues this work must put its values under these names.
     */
    companion object {
        const val GAME_UNIQUE_ID = "game_unique_id"
        const val GAME_NAME = "game_name"
        const val GAME_IMAGE = "game_image"
        const val CONSOLE_TAG = "console_tag"
        const val GAME_FOLDER = "game_folder"
    }
}
