package app.files

import app.entity.Item
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Game

class ToggleFavouriteLambda(
    private val store: CacheHolder,
    private val game: Game,
    private val category: String
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val db = store.database
        val existing = db.gameDao().findByUniqueId(game.uniqueId)

        if (existing != null) {
            existing.isFavourite = game.isFavourite
            val d = store.database
            d.gameDao().update(existing)
            collector.emit(true)
        } else {
            val d = store.database
            val entity = Item(
                uniqueId = game.uniqueId,
                imageUrl = game.image,
                name = game.name,
                consoleName = "",
                genre = "",
                title = game.name,
                pending = category,
                size = "",
                state = "",
                downloadId = -1L,
                sizeInBytes = -1L,
                isFavourite = true,
                lastUpdate = System.currentTimeMillis(),
                version = 1
            )
            d.gameDao().insert(entity)
            collector.emit(true)
        }
    }
}
