package app.files

import com.bumptech.glide.d_2
import kotlinx.coroutines.flow.FlowCollector
import model.Item
import java.io.File
import java.net.URI

internal suspend fun FlowCollector<Boolean>.RemoveGameFileEntry(cache: CacheHolder, item: Item) {
    val files = cache.refs.itemFileDao().queryGuidance(item.id)
    files.forEach { file ->
        d_2.w(File(file.path!!))
    }
    d_2.w(File(URI(item.uri)))
    cache.refs.itemDao().updateItem(arrayListOf(item))
    emit(true)
}
