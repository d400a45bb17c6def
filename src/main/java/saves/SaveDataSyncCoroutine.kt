package saves

import app.account.RemoteUserId
import games.Item
import one.store.games.lib.saves.SaveRepository
import one.store.games.lib.saves.SaveState

internal suspend fun syncSaveData(
    repository: SaveRepository,
    flowRef: Item,
    sessionToken: RemoteUserId,
    syncSource: SaveState,
) {
    repository.syncSave(repository.saveName(flowRef), sessionToken.id, syncSource)
}
