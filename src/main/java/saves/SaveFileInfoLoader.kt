/*
 * Reports when an item's save file was last modified and whether it has any data. The file path is
 * resolved on the IO dispatcher.
 */
package saves

import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveFileInfoLoader(
    private val storage: SaveStorage,
    private val saveKey: Item,
) {
    suspend operator fun invoke(): BasicFileInfo {
        val key = storage.keyOf(saveKey)
        val file = withContext(Dispatchers.IO) { storage.fileFor(key) }
        // A zero-length file is reported as not existing, the same as a missing one.
        val exists = file.exists() && file.length() > 0
        // For a missing file, java.io.File.lastModified returns 0.
        return BasicFileInfo(
            file.lastModified(),
            exists,
        )
    }
}
