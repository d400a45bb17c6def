package saves

import app.retry.withRetry
import app.saves.UniqueSaveKey

internal class SaveFileLoader(
    private val storage: SaveStorage,
    private val saveKey: UniqueSaveKey,
) {

    suspend operator fun invoke(): ByteArray? =
        withRetry(3) {
            SaveFileReader(storage, saveKey).invoke()
        }.getOrNull()
}
