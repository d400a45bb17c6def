package app.files

import com.bumptech.glide.d_2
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
            d_2.w(file)
        }
        val file = File(URI(item.uri))
        d_2.w(file)
        item.uri = ""
        cache.refs.itemDao().updateItem(arrayListOf(item))
    }
    emit(true)
}
