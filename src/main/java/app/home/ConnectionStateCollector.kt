package app.home

import app.network.ConnectionState

suspend fun HomeViewModel.collectConnectionState(connectionState: ConnectionState) {
    when (connectionState) {
        ConnectionState.AVAILABLE -> {
            I9.b_2.a.h("HomeViewModel")
            I9.a.g()

            if (connectionRepository.hasValidToken()) {
                versionRepository.refresh()
            }
        }

        else -> {}
    }
}
