/*
 * An App Startup initializer that runs after DebugInitializer, calls ErrorReporter.info and
 * schedules background work: a periodic save sync marked as automatic and a one-time core update.
 * Both use unique work names, so repeated startups do not pile up duplicate jobs.
 */
package one.store.games.ui.games.shared.startup

import android.content.Context
import androidx.startup.Initializer
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import logging.ErrorReporter
import one.store.games.ui.games.shared.library.CoreUpdateWork
import one.store.games.ui.games.shared.savesync.SaveSyncWork
import java.util.concurrent.TimeUnit

@Suppress("unused")
class MainProcessInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        ErrorReporter.info()

        // IS_AUTO true makes SaveSyncWork sync only when the save-session preference is on.
        val isAutoInputData = workDataOf("IS_AUTO" to true)

        // KEEP leaves an already scheduled SaveSyncWorkPeriodic in place, so each startup does not
        // restart the three-hour cycle. Runs also wait for an unmetered network and a battery that
        // is not low.
        WorkManager
            .getInstance(context)
            .enqueueUniquePeriodicWork(
                "SaveSyncWorkPeriodic",
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<SaveSyncWork>(
                    repeatInterval = 3,
                    repeatIntervalTimeUnit = TimeUnit.HOURS,
                ).setConstraints(
                    Constraints(
                        requiredNetworkType = NetworkType.UNMETERED,
                        requiresBatteryNotLow = true,
                    ),
                ).setInputData(isAutoInputData)
                    .setInitialDelay(0, TimeUnit.MINUTES)
                    .build(),
            )

        val coreUpdate =
            OneTimeWorkRequestBuilder<CoreUpdateWork>()
                .build()

        // APPEND_OR_REPLACE queues this request after any unfinished CoreUpdateWork of the same
        // name, or replaces a chain that failed or was cancelled.
        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "CoreUpdateWork",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                coreUpdate,
            )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            DebugInitializer::class.java,
        )
}
