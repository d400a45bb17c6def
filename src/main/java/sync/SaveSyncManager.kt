package sync

/** Backs up the saves and states of the games, for the given emulator cores. */
interface SaveSyncManager {
    suspend fun sync(cores: Set<String>)
}
