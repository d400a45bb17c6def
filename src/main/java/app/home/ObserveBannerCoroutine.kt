package app.home

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel.observeBanner() {
    Q8.j(observeBannerUseCase.bannersFlow(), 5, HomeFlowAction(this, null, 4))
        .collectLatest(ObserveBannerAction(this, null))
}
