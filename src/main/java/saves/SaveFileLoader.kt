/*
 * Reads an item's save bytes inside withTimeoutCatching(3). A failure it reports, or a missing or
 * empty file, becomes null for the caller.
 */
package saves

import util.withTimeoutCatching
import games.Item

internal class SaveFileLoader(
    private val storage: SaveStorage,
    private val saveKey: Item,
) {

    suspend operator fun invoke(): ByteArray? =
        withTimeoutCatching(3) {
            SaveFileReader(storage, saveKey).invoke()
        }.getOrNull()
}
