/*
 * Looks up one game by its unique id in the database kept by the holder and emits that result
 * once, which may be null.
 */
package app.files

import games.Item
import app.holder.DatabaseHolder
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.lib.library.db.RetrogradeDatabase

class ObserveGameLambda(
    private val databaseHolder: DatabaseHolder,
    private val uniqueId: String
) : suspend (FlowCollector<Item?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Item?>) {
        // Throws if the holder's value is not a RetrogradeDatabase.
        val db = databaseHolder.value as RetrogradeDatabase
        val game = db.gameDao().findByUniqueId(uniqueId)
        collector.emit(game)
    }
}
