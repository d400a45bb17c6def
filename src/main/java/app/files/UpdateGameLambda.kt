/*
 * Writes the given Item to the game table through the holder's database, then emits Unit once to
 * signal that the update finished.
 */
package app.files

import app.holder.DatabaseHolder
import games.Item
import kotlinx.coroutines.flow.FlowCollector
import one.store.games.lib.library.db.RetrogradeDatabase

class UpdateGameLambda(private val holder: DatabaseHolder, private val item: Item) {
    suspend operator fun invoke(collector: FlowCollector<kotlin.Unit>) {
        val db = holder.value as RetrogradeDatabase
        db.gameDao().update(item)
        collector.emit(kotlin.Unit)
    }
}
