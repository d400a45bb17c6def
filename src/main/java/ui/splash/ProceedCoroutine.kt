package ui.splash

import app.ui2.HostActivity
import appconfig.AppConfigLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import logging.ErrorReporter
import logging.Logger
import one.store.games.R

/** After the app token is checked: loads the app config and lets [SplashConfigCollector] pick the next screen. */
class ProceedCoroutine(private val viewModel: SplashViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfigLoader(viewModel.sessionRepository).load()
            .catch { error ->
                (viewModel.getView() as HostActivity?)?.hideLoading()
                (viewModel.getView() as HostActivity?)?.showMessage(R.string.something_went_wrong)
                Logger.tag("SplashActivity")
                ErrorReporter.report(error.message)
            }
            .collect(SplashConfigCollector(viewModel, 0))
    }
}
