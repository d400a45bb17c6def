/*
 * Deletes the files and stored URI of the item matching packageName but keeps its database row,
 * then emits true. When no item is found, nothing is deleted but true is still emitted.
 */
package app.files

import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.net.URI

internal suspend fun FlowCollector<Boolean>.RemoveGameFiles(
    cache: CacheHolder,
    packageName: String
) {
    val item = cache.refs.itemDao().queryItem(
        identifier = packageName
    )
    if (item != null) {
        val files = cache.refs.itemFileDao().queryGuidance(
            queryId = item.id
        )
        files.forEach { n ->
            val file = File(n.path!!)
            file.deleteRecursively()
        }
        val file = File(URI(item.uri))
        file.deleteRecursively()
        // Clearing uri marks the item as having no file while its row is kept and updated.
        item.uri = ""
        cache.refs.itemDao().updateItem(arrayListOf(item))
    }
    emit(true)
}
