package library

import android.content.Context
import app.storage.StorageProviders
import cache.CacheClient
import games.Item
import metadata.GameMetadataProvider
import one.store.games.lib.library.db.RetrogradeDatabase
import java.io.File

/** The library of downloaded games: the `games` rows and the game files they point to. */
class GameLibrary(
    val retrogradeDatabase: RetrogradeDatabase,
    val storageProviders: StorageProviders,
    val context: Context,
    val metadataProvider: GameMetadataProvider,
    val biosManager: CacheClient,
) {
    /**
     * Records the game [uniqueServerId] whose files were downloaded into [folder]: its main file
     * (a playlist `.m3u`, else a `.cue` sheet, else the largest file) becomes the game's file.
     */
    suspend fun indexGame(uniqueServerId: String, name: String?, imageUrl: String?, systemId: String?, folder: File) {
        val files = folder.walkTopDown().filter { it.isFile && !it.name.startsWith(".") }.toList()
        val mainFile = files.firstOrNull { it.extension.equals("m3u", true) }
            ?: files.firstOrNull { it.extension.equals("cue", true) }
            ?: files.maxByOrNull { it.length() }
            ?: return
        val now = System.currentTimeMillis()
        val dao = retrogradeDatabase.gameDao()
        val existing = dao.findByUniqueId(uniqueServerId)
        if (existing == null) {
            dao.insert(
                Item(
                    id = 0,
                    uniqueServerId = uniqueServerId,
                    serverImageUrl = imageUrl,
                    serverName = name,
                    fileName = mainFile.name,
                    fileUri = mainFile.toURI().toString(),
                    title = name ?: mainFile.nameWithoutExtension,
                    systemId = systemId,
                    developer = null,
                    coverFrontUrl = imageUrl,
                    lastIndexedAt = now,
                    lastPlayedAt = null,
                    isFavorite = false,
                    createdAt = now,
                )
            )
        } else {
            existing.fileName = mainFile.name
            existing.fileUri = mainFile.toURI().toString()
            existing.serverName = name ?: existing.serverName
            existing.serverImageUrl = imageUrl ?: existing.serverImageUrl
            existing.systemId = systemId ?: existing.systemId
            existing.lastIndexedAt = now
            dao.update(existing)
        }
    }

    /** Takes the games whose file is gone from the storage out of the downloaded games. */
    suspend fun indexLibrary() {
        val dao = retrogradeDatabase.gameDao()
        val now = System.currentTimeMillis()
        dao.selectDownloaded().forEach { game ->
            val uri = game.fileUri
            val present = uri != null && uri.startsWith("file:") && File(java.net.URI(uri)).isFile
            if (!present) {
                game.fileName = ""
                game.fileUri = ""
            }
            game.lastIndexedAt = now
            dao.update(game)
        }
    }
}
