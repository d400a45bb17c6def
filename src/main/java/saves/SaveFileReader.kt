/*
 * Returns the raw bytes of an item's save file, or null when the file is missing or empty. The
 * path lookup and the read both run on the IO dispatcher.
 */
package saves

import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveFileReader(
    private val storage: SaveStorage,
    private val saveKey: Item,
) {
    suspend operator fun invoke(): ByteArray? {
        val key = storage.keyOf(saveKey)
        val file = withContext(Dispatchers.IO) { storage.fileFor(key) }
        // The read is skipped for a zero-length file, so callers never receive an empty array.
        return if (!file.exists() || file.length() <= 0)
            null
        else
            withContext(Dispatchers.IO) { file.readBytes() }
    }
}
