package ui.splash

import kotlinx.coroutines.CoroutineScope

/** TV device with a TV config: checks the access token, then [SplashConfigCollector] opens TV Home. */
class TvProceedCoroutine(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.connectivityMonitor.accessTokenFlow().collect(SplashConfigCollector(viewModel, 1))
    }
}
