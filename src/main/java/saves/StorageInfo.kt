package saves

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.storage.StorageDirectories
import games.Item
import java.io.File

/** The preview images of the save states, kept in [directoriesManager]'s state-previews folder. */
class StorageInfo(val directoriesManager: StorageDirectories) {

    /** The preview of the save slot [index] of [game] for [coreId], or null when it has none. */
    fun getPreviewForSlot(game: Item, coreId: String, index: Int): Bitmap? =
        previewFile(game, coreId, index).takeIf { it.isFile }?.let { BitmapFactory.decodeFile(it.absolutePath) }

    fun setPreviewForSlot(game: Item, bitmap: Bitmap, coreId: String, index: Int) {
        val file = previewFile(game, coreId, index)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun previewFile(game: Item, coreId: String, index: Int) =
        File(File(File(directoriesManager.context.getExternalFilesDir(null), "state-previews"), coreId),
            "${game.fileName}.slot${index + 1}.jpg")
}
