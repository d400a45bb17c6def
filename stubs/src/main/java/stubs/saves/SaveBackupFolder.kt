/*
 * Stand-in for the backup the save sync keeps the games' saves in (SaveSyncWork hands it over through
 * sync.SaveSyncManager): the code names no backup host, and none can be had here. The backup is a folder on this
 * machine, the setting onestore.saves.backup (by default save-backup in the temporary folder). A sync goes both ways:
 * the battery saves (the saves folder) and the save states of the cores it is given (each core's folder under the
 * states folder) go to the backup where it lacks them or holds an older copy, and come back from it where the device
 * does.
 */
package stubs.saves

import app.storage.StorageDirectories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.SaveSyncManager
import java.io.File

class SaveBackupFolder(private val directoriesManager: StorageDirectories) : SaveSyncManager {

    override suspend fun sync(cores: Set<String>) = withContext(Dispatchers.IO) {
        val backup = System.getProperty("onestore.saves.backup")?.let(::File)
            ?: File(System.getProperty("java.io.tmpdir"), "save-backup")
        syncFolder(directoriesManager.savesDir, File(backup, "saves"))
        for (core in cores) syncFolder(File(directoriesManager.statesDir, core), File(backup, "states/$core"))
    }

    /** Copies each file of either folder over the other's where that one is missing or older. */
    private fun syncFolder(device: File, backup: File) {
        for (name in device.list().orEmpty().toSet() + backup.list().orEmpty()) {
            val local = File(device, name)
            val copy = File(backup, name)
            if (local.isDirectory || copy.isDirectory) continue
            when {
                local.lastModified() > copy.lastModified() -> copyFile(local, copy)
                copy.lastModified() > local.lastModified() -> copyFile(copy, local)
            }
        }
    }

    private fun copyFile(from: File, to: File) {
        from.copyTo(to, overwrite = true)
        to.setLastModified(from.lastModified())
    }
}
