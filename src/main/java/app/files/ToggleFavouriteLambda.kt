/*
 * Sets a game's favourite flag in the local database: it updates the stored row when one matches
 * the game's unique id, and otherwise inserts a new row built from the remote Game; both paths
 * emit true.
 */
package app.files

import games.Item
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Game

class ToggleFavouriteLambda(
    private val store: CacheHolder,
    private val game: Game,
    private val category: String
) : suspend (FlowCollector<Boolean>) -> Unit {
    /** The form the games screen's flow builds it in (its continuation argument goes unused). */
    constructor(store: CacheHolder, game: Game, category: String, continuation: Any?) : this(store, game, category)

    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val db = store.database
        val existing = db.gameDao().findByUniqueId(game.uniqueId)

        if (existing != null) {
            // The existing row copies the remote flag, so this can clear a favourite as well as
            // set it.
            existing.isFavorite = game.isFavourite
            db.gameDao().update(existing)
            collector.emit(true)
        } else {
            // A new row is always marked favourite whatever game.isFavourite holds, with empty
            // file and developer fields and the category as its system id.
            val entity = Item(
                id = 0,
                uniqueServerId = game.uniqueId,
                serverImageUrl = game.image,
                serverName = game.name,
                fileName = "",
                fileUri = "",
                title = game.name,
                systemId = category,
                developer = "",
                coverFrontUrl = game.image,
                lastIndexedAt = System.currentTimeMillis(),
                lastPlayedAt = null,
                isFavorite = true,
                createdAt = System.currentTimeMillis()
            )
            db.gameDao().insert(entity)
            collector.emit(true)
        }
    }
}
