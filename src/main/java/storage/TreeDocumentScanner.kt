/*
 * Walks a Storage Access Framework document tree breadth-first, starting from the tree's root
 * document id, and emits each directory's files through the collector. DocumentLoader supplies the
 * children, and a failed load is logged and treated as an empty directory.
 */
package storage

import android.net.Uri
import android.provider.DocumentsContract

import app.storage.BaseStorageFile

import kotlinx.coroutines.flow.FlowCollector

import logging.Logger

class TreeDocumentScanner(
    private val treeUri: Uri,
    private val loader: DocumentLoader,
) {
    suspend fun scan(collector: FlowCollector<List<BaseStorageFile>>) {
        val stack = mutableListOf<String>()
        DocumentsContract
            .getTreeDocumentId(treeUri)
            ?.let(stack::add)

        while (stack.isNotEmpty()) {
            val parentId = stack.removeAt(0)
            // Each loaded directory yields its files and the ids of its sub-directories.
            val (files, docIds) = runCatching {
                loader.loadChildren(treeUri, parentId)
            }.onFailure {
                Logger.logError()
            }.getOrNull() ?: Pair(emptyList(), emptyList())

            // An empty list is still emitted for a directory whose load failed.
            collector.emit(files)
            stack += docIds
        }
    }
}
