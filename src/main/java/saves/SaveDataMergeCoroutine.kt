package saves

import app.account.RemoteUserId
import games.Item
import one.store.games.lib.saves.SaveRepository
import one.store.games.lib.saves.SaveState

internal suspend fun mergeSaveData(
    appVersion: Int,
    repository: SaveRepository,
    flowRef: Item,
    sessionToken: RemoteUserId,
    syncSource: SaveState,
) {
    repository.syncSave(
        repository.versionedSaveName(flowRef, appVersion),
        sessionToken.id,
        syncSource,
    )
}
