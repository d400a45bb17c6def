package providers

import android.content.Context
import android.net.Uri
import app.storage.BaseStorageFile
import app.storage.Entry
import app.storage.StandardStorageSelection
import app.storage.StorageFile
import app.storage.StorageProvider
import app.storage.StorageSelection
import app.storage.VirtualStorageSelection
import games.DataFile
import games.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.DocumentLoader
import storage.TreeDocumentScanner
import java.io.File
import java.io.InputStream

/**
 * The games in the folders the user opened to the app through the Storage Access Framework.
 * A game is run from open file descriptors (virtual) or from a copy in the cache.
 */
class ExternalStorageProvider(private val context: Context) : StorageProvider {
    override fun getId(): String = "access_framework"

    override fun getFilePaths(): List<String> = listOf("content")

    override fun isAvailable(): Boolean = true

    override fun getTypeFolder(): Flow<List<BaseStorageFile>> =
        flow {
            // Only persisted grants survive a restart. Each readable tree is scanned in turn into
            // the same flow.
            context.contentResolver.persistedUriPermissions
                .filter { it.isReadPermission }
                .forEach { TreeDocumentScanner(it.uri, DocumentLoader(context)).scan(this) }
        }

    override fun openInputStream(uri: Uri): InputStream? = context.contentResolver.openInputStream(uri)

    override fun createStorageFile(baseStorageFile: BaseStorageFile): StorageFile =
        StorageFile(
            baseStorageFile.name,
            baseStorageFile.size,
            null,
            null,
            baseStorageFile.uri,
            baseStorageFile.path,
            null,
        )

    override fun createSelection(systemProfile: Item, files: List<DataFile>, isVirtual: Boolean): StorageSelection {
        // The system profile is always the first entry. Every file needs a name, or the !! throws.
        val entries = listOf(systemProfile.fileName!! to Uri.parse(systemProfile.fileUri)) +
            files.map { it.fileName!! to Uri.parse(it.fileUri) }
        if (isVirtual) {
            // Nothing is copied: one descriptor per file, opened read-only.
            return VirtualStorageSelection(
                ArrayList(entries.map { (name, uri) -> Entry(name, context.contentResolver.openFileDescriptor(uri, "r")) })
            )
        }
        // One folder per game id, so same-named files of different games don't overwrite each
        // other.
        val cacheDir = File(context.cacheDir, "storage-framework-games/${systemProfile.id}")
        return StandardStorageSelection(
            entries.map { (name, uri) ->
                val copy = File(cacheDir, name)
                // An existing copy is reused as it is and never compared with its source again.
                if (!copy.exists()) {
                    copy.parentFile?.mkdirs()
                    // Copied under a ".part" name, then renamed. An interrupted copy therefore
                    // never has the final name that the check above would take as complete.
                    val part = File(cacheDir, "$name.part")
                    context.contentResolver.openInputStream(uri)!!.use { input ->
                        part.outputStream().use { input.copyTo(it) }
                    }
                    part.renameTo(copy)
                }
                // The modification time is set on every use, so it tells when the copy was last
                // used, not when it was made.
                copy.setLastModified(System.currentTimeMillis())
                StorageFile(copy.name, copy.length(), null, null, Uri.fromFile(copy), copy.path, null)
            }
        )
    }
}
