package app.files

import games.Item
import kotlinx.coroutines.flow.FlowCollector

/** Emits the library's row of the game [uniqueId] (null when the game is not in the library). */
class CacheLookupLambda(
    private val cache: CacheHolder,
    private val uniqueId: String,
    continuation: Any?,
) : suspend (FlowCollector<Item?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Item?>) {
        collector.emit(cache.database.gameDao().findByUniqueId(uniqueId))
    }
}
