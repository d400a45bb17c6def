package saves

import app.account.RemoteUserId
import app.saves.UniqueSaveKey
import one.store.games.lib.saves.SaveRepository

class SaveUploadJob(
    private val saves: SaveRepository,
    private val key: UniqueSaveKey,
    private val userId: RemoteUserId,
) {
    suspend operator fun invoke(): Any? {
        val stableKey = saves.keyOf(key)
        return saves.upload(stableKey, userId.id)
    }
}
