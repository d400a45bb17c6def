package app.home

import api.remote.ServiceGateway
import app.console.AllConsolesFetcher
import app.console.ApiHolder
import app.console.CategoriesFetcher
import app.console.ConsoleRepository
import app.download.DownloadRepository
import app.files.PendingDownloadsData
import api.state.ConsoleListResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import one.store.games.data.remote.api.dto.Console

/** The pending downloads of the local database, read once per collection (home badge, downloads list). */
fun ConsoleRepository.pendingDownloadsFlow(): Flow<PendingDownloadsData> = flow {
    // Each collection builds a new repository and reads the database once, so one collection emits
    // a single list and never follows later changes.
    emit(PendingDownloadsData(DownloadRepository(authDataSource.database).getPendingDownloads()))
}

/** The consoles saved in the local database (see [CategoriesFetcher]). */
fun ApiHolder.categoriesFlow(): Flow<List<Console>> = flow(CategoriesFetcher(this))

/** All the consoles of the backend (see [AllConsolesFetcher]). */
fun ServiceGateway.allConsolesFlow(): Flow<ConsoleListResult> = flow(AllConsolesFetcher(this))

/** The pairing step of the TV home's combined loads: [ResultPairer] of [variant], as the combine operator takes it. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResultPairer(variant: Int): suspend (Any?, Any?) -> Any? =
    ResultPairer(3, null, variant) as suspend (Any?, Any?) -> Any?
