package saves

import app.retry.withRetry
import app.saves.UniqueSaveKey

class SaveFileWriteJob(
    private val bytes: ByteArray,
    private val storage: SaveStorage,
    private val saveKey: UniqueSaveKey,
) {
    suspend operator fun invoke() {
        withRetry(3) {
            SaveFileWriter(bytes, storage, saveKey).invoke()
        }
    }
}
