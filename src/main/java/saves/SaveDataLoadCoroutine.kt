/*
 * Loads the save named for the target and app version, passing the session's raw token to the
 * repository.
 */
package saves

import auth.SessionToken
import model.SaveTarget
import one.store.games.lib.saves.SaveRepository

internal suspend fun loadSaveData(
    appVersion: Int,
    repository: SaveRepository,
    flowRef: SaveTarget,
    sessionToken: SessionToken,
): Any? = repository.loadSave(repository.versionedSaveName(flowRef, appVersion), sessionToken.token)
