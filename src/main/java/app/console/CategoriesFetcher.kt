package app.console

import kotlinx.coroutines.flow.FlowCollector
import one.store.games.data.remote.api.dto.Console

class CategoriesFetcher(
    private val context: ApiHolder
) {

    suspend fun fetch(
        collector: FlowCollector<List<Console>>
    ) {
        val dto = context.api.consoleDao.fetchCategories()
        collector.emit(dto.map { com.bumptech.glide.c_2.z(it) })
    }
}
