/*
 * Cleans the app cache as a WorkManager job. With CLEAN_EVERYTHING set it clears the whole cache;
 * otherwise it trims the cache to a size limit read from settings. Any error is reported and the
 * run still returns success, so nothing is retried.
 */
package one.store.games.ui.games.shared.storage.cache

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.cache.CacheSizing
import cache.clearCache
import cache.trimCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.ErrorReporter
import one.store.games.R
import settings.SettingsManager

class CacheCleanerWork(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(
        context,
        workerParams,
    ) {
    /**
     * Must be assigned before a trim run, which reads it.
     */
    lateinit var settingsManager: SettingsManager
    override suspend fun doWork(): Result {

        try {
            cleanCache()
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
        return Result.success()
    }

    companion object {
    }

    suspend fun deleteExpiredCache(context: Context) {
        // The limit is stored as a string and defaults to CacheSizing.getCacheLimit. A non-numeric
        // stored value makes toLong throw, and doWork reports that error.
        val maxSize = withContext(Dispatchers.IO) {
            settingsManager.getString(R.string.key_preference_max_cache_size, CacheSizing.getCacheLimit().toString())
        }.toLong()

        withContext(Dispatchers.IO) {
            trimCache(maxSize, context)
        }
    }

    suspend fun cleanCache() {
        val cleanEverything = inputData.getBoolean("CLEAN_EVERYTHING", false)

        if (cleanEverything) {
            withContext(Dispatchers.IO) {
                clearCache(applicationContext)
            }
            return
        }

        deleteExpiredCache(applicationContext)
    }
}
