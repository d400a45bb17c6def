/*
 * Writes an item's save bytes inside withTimeoutCatching(3) and rethrows any failure, so write
 * errors reach the caller as exceptions.
 */
package saves

import util.withTimeoutCatching
import games.Item

class SaveFileWriteJob(
    private val bytes: ByteArray,
    private val storage: SaveStorage,
    private val saveKey: Item,
) {
    suspend operator fun invoke() {
        withTimeoutCatching(3) {
            SaveFileWriter(bytes, storage, saveKey).invoke()
        }.getOrThrow()
    }
}
