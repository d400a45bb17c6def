package savesync

import app.storage.StorageDirectories
import app.welravo.CoreVariableRepository
import cache.CacheClient
import library.GameLibrary
import one.store.games.lib.library.db.RetrogradeDatabase
import one.store.games.lib.saves.SaveRepository
import saves.SaveStorage
import saves.SaveSyncChecker

/** Loads a game for the game screens: its core, files, save state, SRAM, core variables and BIOS files. */
class SaveSyncService internal constructor(
    val library: GameLibrary,
    val statesManager: SaveRepository,
    val savesManager: SaveStorage,
    val coreVariablesManager: CoreVariableRepository,
    val retrogradeDatabase: RetrogradeDatabase,
    internal val savesCoherencyEngine: SaveSyncChecker,
    val directoriesManager: StorageDirectories,
    val biosManager: CacheClient,
)
