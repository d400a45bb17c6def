package saves

import app.storage.StorageDirectories
import games.Item
import java.io.File

/** The battery saves (SRAM) of the games, one `.srm` file a game in the saves folder. */
class SaveStorage(private val directoriesManager: StorageDirectories) {
    /** The name of the save file of [game]. */
    fun keyOf(game: Item): String = "${game.fileName!!.substringBeforeLast(".")}.srm"

    fun fileFor(name: String): File = File(directoriesManager.savesDir, name)

    /** The battery save of [game], or null when it has none. */
    fun getSaveRAM(game: Item): ByteArray? =
        fileFor(keyOf(game)).takeIf { it.isFile && it.length() > 0 }?.readBytes()

    /** Keeps [data] as the battery save of [game]; an empty one is not written. */
    fun setSaveRAM(game: Item, data: ByteArray) {
        if (data.isEmpty()) return
        fileFor(keyOf(game)).writeBytes(data)
    }
}
