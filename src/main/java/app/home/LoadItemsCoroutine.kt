package app.home

suspend fun HomeViewModel.loadItems() {
    Q8.j(appRepository.categoriesFlow(), 5, HomeFlowAction(this, null, 2))
        .collect(HomeFlowCollector(this, 2))
}
