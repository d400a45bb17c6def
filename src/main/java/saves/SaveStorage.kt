package saves

import app.storage.StorageDirectories
import games.Item
import java.io.File

/** The battery saves (SRAM) of the games, one `.srm` file a game in the saves folder. */
class SaveStorage(private val directoriesManager: StorageDirectories) {
    /** The name of the save file of [game]. */
    fun keyOf(game: Item): String = "${game.fileName!!.substringBeforeLast(".")}.srm"

    fun fileFor(name: String): File = File(directoriesManager.savesDir, name)
}
