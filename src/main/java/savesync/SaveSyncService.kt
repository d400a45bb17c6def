/*
 * Assembles everything needed to start a game and reports progress as a cold flow. load emits
 * LoadingCore, then LoadingGame, then a single Ready holding a GameData, and runs its file and
 * storage work on Dispatchers.IO. Each failure surfaces as a GameLoaderException whose string
 * resource names the step that failed.
 */
package savesync

import android.content.Context
import app.storage.StorageDirectories
import app.welravo.CoreVariable
import app.welravo.CoreVariableRepository
import app.welravo.model.CoreState
import app.welravo.model.SystemId
import cache.CacheClient
import games.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import library.GameLibrary
import one.store.games.R
import one.store.games.lib.game.GameLoaderException
import one.store.games.lib.library.db.RetrogradeDatabase
import one.store.games.lib.saves.SaveRepository
import one.store.games.lib.saves.SaveState
import saves.SaveStorage
import saves.SaveSyncChecker
import java.io.File
import java.net.URI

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
) {

    /**
     * Loads [game] for the core [coreId]: the core library, the game file, its automatic save state (when
     * [loadSave]), its SRAM and the core variables the user set. Fails with a [GameLoaderException].
     */
    fun load(context: Context, game: Item, loadSave: Boolean, coreId: String): Flow<LoadingState> = flow {
        try {
            emit(LoadingState.LoadingCore)
            val system = CoreState.forSystem(game.systemId)
            // The core must be one of the selection items of the game's system; an unknown system,
            // or a core id not listed there, fails with the load-core message.
            val core = system?.selectionItems?.firstOrNull { it.systemId.id == coreId }
                ?: throw GameLoaderException(R.string.game_loader_error_load_core)
            // The library path is derived here, not checked: core id x gives
            // filesDir/cores/libx_libretro_android.so.
            val coreLibrary = File(File(context.filesDir, "cores"), "lib${coreId}_libretro_android.so")
            emit(LoadingState.LoadingGame)
            // A null fileUri, or one that File(URI) rejects, yields null; both then fail the same
            // way as a missing or non-regular file.
            val gameFile = game.fileUri?.let { runCatching { File(URI(it)) }.getOrNull() }
            if (gameFile == null || !gameFile.isFile) throw GameLoaderException(R.string.game_loader_error_load_game)
            val saveRAM = savesManager.getSaveRAM(game)
            val quickSave = if (loadSave) {
                // Any failure reading the state becomes the save message; with loadSave false no
                // state is read and quickSave stays null.
                runCatching { statesManager.loadSave(statesManager.saveName(game), coreId) }
                    .getOrElse { throw GameLoaderException(R.string.game_loader_error_save) }
            } else {
                null
            }
            // system is non-null here, since a core was found in it.
            val variables = coreVariablesManager.loadSelection(core, SystemId(system.systemId.id))
            emit(
                LoadingState.Ready(
                    GameData(game, coreId, coreLibrary.absolutePath, gameFile, quickSave, saveRAM, variables,
                        directoriesManager.systemDir, directoriesManager.savesDir)
                )
            )
        } catch (e: GameLoaderException) {
            // Rethrown unchanged so its specific message survives; every other Exception becomes
            // the generic message.
            throw e
        } catch (e: Exception) {
            throw GameLoaderException(R.string.game_loader_error_generic)
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The states emitted by load, in order; only Ready carries data.
     */
    sealed class LoadingState {
        object LoadingCore : LoadingState()
        object LoadingGame : LoadingState()
        class Ready(val gameData: GameData) : LoadingState()
    }

    /** A loaded game: what the emulator view is given. */
    class GameData(
        val game: Item,
        val coreId: String,
        val coreLibrary: String,
        val gameFile: File,
        val quickSaveData: SaveState?,
        val saveRAMData: ByteArray?,
        val coreVariables: List<CoreVariable>,
        val systemDirectory: File,
        val savesDirectory: File,
    )
}
