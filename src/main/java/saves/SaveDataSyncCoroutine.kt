/*
 * Syncs the target's save under saveName, which takes no app version, unlike the versioned name
 * mergeSaveData uses.
 */
package saves

import auth.SessionToken
import model.SaveTarget
import one.store.games.lib.saves.SaveRepository

internal suspend fun syncSaveData(
    repository: SaveRepository,
    flowRef: SaveTarget,
    sessionToken: SessionToken,
    syncSource: SaveGameSyncSource,
) {
    repository.syncSave(repository.saveName(flowRef), sessionToken.token, syncSource)
}
