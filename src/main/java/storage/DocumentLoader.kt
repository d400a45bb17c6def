package storage

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import app.storage.BaseStorageFile

/** Lists the children of a folder of a document tree the user granted (Storage Access Framework). */
class DocumentLoader(private val context: Context) {
    /** The files of the folder [parentId] of [treeUri], and the document ids of its sub-folders. */
    fun loadChildren(treeUri: Uri, parentId: String): Pair<List<BaseStorageFile>, List<String>> {
        val files = mutableListOf<BaseStorageFile>()
        val folders = mutableListOf<String>()
        val childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId)
        val projection = arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            DocumentsContract.Document.COLUMN_DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_MIME_TYPE,
            DocumentsContract.Document.COLUMN_SIZE,
        )
        context.contentResolver.query(childrenUri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                val documentId = cursor.getString(0)
                val name = cursor.getString(1)
                if (cursor.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR) {
                    folders += documentId
                } else if (!name.startsWith(".")) {
                    files += BaseStorageFile(
                        name,
                        cursor.getLong(3),
                        DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId),
                        null,
                    )
                }
            }
        }
        return files to folders
    }
}
