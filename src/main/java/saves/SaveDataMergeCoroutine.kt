/*
 * Syncs the target's save under the same version-specific name loadSaveData reads, passing the
 * session token and sync source.
 */
package saves

import auth.SessionToken
import model.SaveTarget
import one.store.games.lib.saves.SaveRepository

internal suspend fun mergeSaveData(
    appVersion: Int,
    repository: SaveRepository,
    flowRef: SaveTarget,
    sessionToken: SessionToken,
    syncSource: SaveGameSyncSource,
) {
    repository.syncSave(
        repository.versionedSaveName(flowRef, appVersion),
        sessionToken.token,
        syncSource,
    )
}
