/*
 * Walks the directory tree under root breadth-first and emits one list of visible files per
 * directory to the collector. Sub-directories go to the back of a shared list and are taken from
 * the front, so siblings are emitted before their children.
 */
package storage

import android.net.Uri

import app.storage.BaseStorageFile

import kotlinx.coroutines.flow.FlowCollector

import java.io.File

class FileScanner(private val root: File) {

    suspend fun scan(collector: FlowCollector<List<BaseStorageFile>>) {
        val stack = mutableListOf(root)

        while (stack.isNotEmpty()) {
            // listFiles returns null for a directory it cannot read, and that directory then
            // yields an empty list.
            val dir = stack.removeAt(0)

            // Hidden entries are skipped; the rest is split into directories (true) and files (false).
            val groups = dir
                .listFiles()
                ?.filter { !it.name.startsWith(".") }
                ?.groupBy { it.isDirectory }
                .orEmpty()
            val dirs = groups[true]
            val files = groups[false]

            stack += dirs.orEmpty()

            // A list is emitted for every directory, even one that has no visible files.
            collector.emit(
                files
                    .orEmpty()
                    .map { file ->
                        BaseStorageFile(
                            file.name,
                            file.length(),
                            Uri.fromFile(file),
                            file.path
                        )
                    }
            )
        }
    }
}
