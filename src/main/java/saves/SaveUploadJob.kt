/*
 * Maps an item to the repository's save name, then returns loadSave's untyped result for that name
 * and the user's id.
 */
package saves

import app.account.CoreId
import games.Item
import one.store.games.lib.saves.SaveRepository

class SaveUploadJob(
    private val saves: SaveRepository,
    private val key: Item,
    private val userId: CoreId,
) {
    suspend operator fun invoke(): Any? {
        val stableKey = saves.saveName(key)
        return saves.loadSave(stableKey, userId.id)
    }
}
