package app.home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeUpdate() {
    Q8.j(observeBannerUseCase.bannersFlow(), 5, HomeFlowAction(this, null, 5))
        .collectLatest(ObserveUpdateAction(this, null))
}
