package saves

import app.account.RemoteUserId
import games.Item
import one.store.games.lib.saves.SaveRepository

internal suspend fun loadSaveData(
    appVersion: Int,
    repository: SaveRepository,
    flowRef: Item,
    sessionToken: RemoteUserId,
): Any? = repository.loadSave(repository.versionedSaveName(flowRef, appVersion), sessionToken.id)
