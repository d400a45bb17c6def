package app.home

suspend fun HomeViewModel.mapItems(ids: List<String>?) {
    Q8.j(loadItemsUseCase.consolesFlow(ids), 5, HomeFlowAction(this, null, 3))
        .collect(HomeFlowCollector(this, 3))
}
