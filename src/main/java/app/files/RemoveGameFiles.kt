package app.files

import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import java.net.URI

internal suspend fun FlowCollector<Boolean>.RemoveGameFiles(
    cache: CacheHolder,
    packageName: String
) {
    val item = cache.database.gameDao().findByUniqueId(
        uniqueId = packageName
    )
    if (item != null) {
        val files = cache.database.dataFileDao().selectDataFilesForGame(
            gameId = item.id
        )
        files.forEach { n ->
            val file = File(n.path!!)
            file.deleteRecursively()
        }
        val file = File(URI(item.fileUri))
        file.deleteRecursively()
        cache.database.gameDao().delete(arrayListOf(item))
    }
    emit(true)
}
