package one.store.games.ui.games.shared.library

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.welravo.CoreVariableStore
import one.store.games.lib.library.db.RetrogradeDatabase

/**
 * Run at start (MainProcessInitializer) to bring the emulator cores of the library's systems up to
 * date. The cores come with the emulator itself, so there is nothing to fetch: the work holds the
 * core selection the game screens read through it and ends.
 */
class CoreUpdateWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    lateinit var retrogradeDatabase: RetrogradeDatabase

    lateinit var coresSelection: CoreVariableStore

    override suspend fun doWork(): Result = Result.success()
}
