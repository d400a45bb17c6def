package home.games.coroutines

import api.remote.AuthUseCases
import games.Item
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import logging.ErrorReporter
import logging.Logger

//*** корутина обновления списка игр ***//
class ListRefreshCollector(
    private val viewModel: MyGamesViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored.
     */
    constructor(viewModel: MyGamesViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel)

    /**
     * Lets the collector be passed wherever a suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        // Each collection reads the database once, so one call refreshes the list once. A failed
        // read is logged, and the list keeps its last value.
        val flow = viewModel.installer.updates()
        flow.catchGallery()
            .collect { uiState -> viewModel.updateList(uiState) }
    }
}

/** The installed games (My Games) of the local database, read again at each collection. */
fun AuthUseCases.updates(): Flow<List<Item>> =
    flow { emit(authDataSource.database.gameDao().selectDownloaded()) }.flowOn(Dispatchers.IO)

/** Logs a failed read of the installed games (the list then stays as it is). */
private fun Flow<List<Item>>.catchGallery(): Flow<List<Item>> =
    catch { Logger.tag("MyGamesViewModel"); ErrorReporter.report() }
