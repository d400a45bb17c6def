/*
 * A StorageProvider with id "local" over the files under the games directory of
 * StorageDirectories. It always reports itself available and opens files by their file path.
 * Listing is a cold flow that scans the games folder each time it is collected. Selections are
 * built from the file URIs of a system profile and its data files.
 */
package providers

import android.content.Context
import android.net.Uri
import app.storage.BaseStorageFile
import app.storage.StandardStorageSelection
import app.storage.StorageDirectories
import app.storage.StorageFile
import app.storage.StorageProvider
import app.storage.StorageSelection
import games.DataFile
import games.Item
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import storage.FileScanner
import java.io.File
import java.io.InputStream
import java.net.URI

/** The games downloaded into the app's own games folder. */
class LocalStorageProvider(
    private val context: Context,
    private val directoriesManager: StorageDirectories,
) : StorageProvider {
    override fun getId(): String = "local"

    override fun getFilePaths(): List<String> = listOf("file")

    override fun isAvailable(): Boolean = true

    override fun getTypeFolder(): Flow<List<BaseStorageFile>> =
        flow { FileScanner(directoriesManager.gamesDir).scan(this) }

    /**
     * Throws NullPointerException when the Uri has no path.
     */
    override fun openInputStream(uri: Uri): InputStream = File(uri.path!!).inputStream()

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

    /**
     * The system profile's file comes first, then the data files in list order. A null fileUri
     * throws, and a URI that is not an absolute file URI makes File(URI) throw
     * IllegalArgumentException.
     */
    override fun createSelection(systemProfile: Item, files: List<DataFile>, isVirtual: Boolean): StorageSelection =
        StandardStorageSelection(
            listOf(storageFileOf(File(URI(systemProfile.fileUri!!)))) +
                files.map { storageFileOf(File(URI(it.fileUri!!))) }
        )

    private fun storageFileOf(file: File) =
        StorageFile(file.name, file.length(), null, null, Uri.fromFile(file), file.path, null)
}
