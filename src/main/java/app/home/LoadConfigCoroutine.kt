package app.home

import Z6.L_2
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

suspend fun HomeViewModel.loadConfig() {
    val userProfile = urlRepository.syncUserProfile()
    Q8.j(
        combine(authRepository.accessTokenFlow(), userProfile, CombineTransform(3, null, 0)).flowOn(L_2.b),
        5,
        HomeFlowAction(this, null, 1),
    ).collect(HomeFlowCollector(this, 1))
}
