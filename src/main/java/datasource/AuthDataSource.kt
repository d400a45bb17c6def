package datasource

import app.db.ConsoleDao
import one.store.games.data.remote.api.IOneStoreGamesApi
import one.store.games.lib.library.db.RetrogradeDatabase
import session.SessionStore

/** The backend, the local database (consoles) and the stored session, shared by all repositories. */
class AuthDataSource(
    @JvmField val api: IOneStoreGamesApi,
    @JvmField val database: RetrogradeDatabase,
    @JvmField val tokenStore: SessionStore,
) {
    /** The same session store, as the app-token use cases name it. */
    val tokenStorage: SessionStore get() = tokenStore

    /** The consoles saved on this device. */
    val consoleDao: ConsoleDao
        get() = database.consoleDao()

    /** Signs out locally: forgets the token and the user. */
    fun clear() = tokenStore.clear()
}
