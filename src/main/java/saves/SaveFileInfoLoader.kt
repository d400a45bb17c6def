package saves

import app.saves.UniqueSaveKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SaveFileInfoLoader(
    private val storage: SaveStorage,
    private val saveKey: UniqueSaveKey,
) {
    suspend operator fun invoke(): BasicFileInfo {
        val key = storage.keyOf(saveKey)
        val file = withContext(Dispatchers.IO) { storage.fileFor(key) }
        val exists = file.exists() && file.length() > 0
        return BasicFileInfo(
            file.lastModified(),
            exists,
        )
    }
}
