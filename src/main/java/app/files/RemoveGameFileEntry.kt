/*
 * Deletes a game's data files from disk, then its file at fileUri if one is set, then its database
 * row, and emits true.
 */
package app.files

import kotlinx.coroutines.flow.FlowCollector
import games.Item
import java.io.File
import java.net.URI

internal suspend fun FlowCollector<Boolean>.RemoveGameFileEntry(cache: CacheHolder, item: Item) {
    val files = cache.database.dataFileDao().selectDataFilesForGame(item.id)
    files.forEach { file ->
        File(file.path!!).deleteRecursively()
    }
    if (!item.fileUri.isNullOrEmpty()) File(URI(item.fileUri)).deleteRecursively()
    cache.database.gameDao().delete(arrayListOf(item))
    emit(true)
}
