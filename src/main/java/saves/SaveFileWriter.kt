/*
 * Writes save bytes to a sibling ".part" file, then renames it onto the real save path. A partly
 * written save therefore never sits at the target path.
 */
package saves

import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

internal class SaveFileWriter(
    private val bytes: ByteArray,
    private val storage: SaveStorage,
    private val saveKey: Item,
) {
    suspend operator fun invoke() {
        // Empty input returns early and leaves any existing save untouched.
        if (bytes.isEmpty()) return
        val key = storage.keyOf(saveKey)
        val file = withContext(Dispatchers.IO) { storage.fileFor(key) }
        val part = File(file.path + ".part")
        // If the rename fails, check throws IllegalStateException, which SaveFileWriteJob
        // rethrows.
        withContext(Dispatchers.IO) { part.outputStream().use { it.write(bytes) }; check(part.renameTo(file)) }
    }
}
