package saves

import app.account.CoreId
import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.store.games.lib.saves.SaveRepository

internal class SaveSyncChecker(
    private val storage: SaveStorage,
    private val remoteSaves: SaveRepository,
) {
    /**
     * Example: local 100_000 and remote 60_000 give true; remote 70_000 gives false, as the gap
     * must exceed 30_000.
     */
    suspend operator fun invoke(
        key: Item,
        userId: CoreId,
    ): Boolean {
        val local = withContext(Dispatchers.IO) { SaveFileInfoLoader(storage, key).invoke() }
        val remote = withContext(Dispatchers.IO) { remoteSaves.info(key, userId) }
        // The local save only counts as newer when it is more than 30 seconds ahead of the remote one.
        return if (!local.exists || !remote.exists) {
            // A missing save on either side never counts as newer.
            false
        } else local.lastModified > remote.lastModified + 30_000
    }

    companion object
}
