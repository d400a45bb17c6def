package home.games.coroutines

//*** корутина обновления списка игр ***//
class ListRefreshCollector(
    private val viewModel: MyGamesViewModel
) {
    suspend fun collect() {
        val flow = viewModel.installer.updates()
        flow.catchGallery()
            .collect { uiState -> viewModel.updateList(uiState) }
    }
}
