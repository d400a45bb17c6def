package cache

import android.content.Context
import java.io.File

/** The cache folders holding the copies of game files made to run them. */
private fun gameCacheDirs(context: Context): List<File> =
    listOf(File(context.cacheDir, "storage-framework-games"), File(context.cacheDir, "local-storage-games"))

/** Deletes the least recently used cached game files until the cache holds at most [maxSize] bytes. */
fun trimCache(maxSize: Long, context: Context) {
    val files = gameCacheDirs(context)
        .flatMap { dir -> dir.walkTopDown().filter { it.isFile }.toList() }
        .sortedBy { it.lastModified() }
    var size = files.sumOf { it.length() }
    for (file in files) {
        if (size <= maxSize) break
        size -= file.length()
        file.delete()
    }
}

/** Deletes everything in the app's cache folder. */
fun clearCache(context: Context) {
    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
