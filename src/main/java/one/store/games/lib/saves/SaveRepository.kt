package one.store.games.lib.saves

import app.account.CoreId
import app.storage.StorageDirectories
import games.Item
import saves.BasicFileInfo
import java.io.File

/**
 * The save states of the games: an automatic one and numbered slots, in the states folder under a
 * folder per core; each state file has a `.metadata` file next to it.
 */
class SaveRepository(private val directoriesManager: StorageDirectories) {
    /** The state [fileName] saved by the core [coreName], or null. */
    fun loadSave(fileName: String, coreName: String): SaveState? {
        val file = stateFile(fileName, coreName)
        if (!file.exists() || file.length() == 0L) return null
        val metadataFile = File(file.parentFile, "$fileName.metadata")
        val metadata = if (metadataFile.exists()) {
            val values = metadataFile.readLines().associate { it.substringBefore("=") to it.substringAfter("=") }
            SaveState.Metadata(values["diskIndex"]?.toIntOrNull() ?: 0, values["version"]?.toIntOrNull() ?: 0)
        } else {
            null
        }
        return SaveState(file.readBytes(), metadata)
    }

    /** Writes [saveState] as the state [fileName] of the core [coreName]. */
    fun syncSave(fileName: String, coreName: String, saveState: SaveState) {
        val file = stateFile(fileName, coreName)
        file.parentFile?.mkdirs()
        file.writeBytes(saveState.state)
        saveState.metadata?.let {
            File(file.parentFile, "$fileName.metadata").writeText("diskIndex=${it.diskIndex}\nversion=${it.version}\n")
        }
    }

    /** The file name of the save slot [index] of [game]. */
    fun versionedSaveName(game: Item, index: Int): String = "${game.fileName}.slot${index + 1}"

    /** The file name of the automatic save state of [game]. */
    fun saveName(game: Item): String = "${game.fileName}.state"

    /** When the automatic save state of [game] for [core] was written. */
    fun info(game: Item, core: CoreId): BasicFileInfo {
        val file = stateFile(saveName(game), core.id)
        return BasicFileInfo(file.lastModified(), file.exists() && file.length() > 0)
    }

    /** When each of the [MAX_SLOTS] save slots of [game] for [coreName] was written, and whether it holds a state. */
    fun getSavedSlotsInfo(game: Item, coreName: String): List<BasicFileInfo> = (0 until MAX_SLOTS).map {
        val file = stateFile(versionedSaveName(game, it), coreName)
        BasicFileInfo(file.lastModified(), file.exists() && file.length() > 0)
    }

    private fun stateFile(fileName: String, coreName: String) =
        File(File(directoriesManager.statesDir, coreName), fileName)

    companion object {
        const val MAX_SLOTS = 4
    }
}
