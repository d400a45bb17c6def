/*
 * Decides where the splash screen goes next, using the view held through the base holder.
 * proceedToNextScreen checks connectivity first. Offline users either see a reusable no-internet
 * dialog whose buttons feed back into SplashAction, or go straight home when their plan tag is
 * neither empty nor "1_day". Online, it collects the app access-token check through
 * SplashAdCollector, which carries the flow on.
 */
package ui.splash;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import api.remote.AuthUseCases;
import api.remote.ServiceGateway;

import app.auth.AuthComponent;
import app.auth.CheckAppAccessTokenKt;
import app.console.ConsoleRepository;
import app.home.HomeDialogFragment;
import app.ui2.FragmentHolder;
import app.ui2.HostActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;

import one.store.games.ui.home.host.HomeActivity;
import one.store.games.ui.splash.SplashActivity;

public final class SplashViewModel extends FragmentHolder {
    /**
     * Of these collaborators, proceedToNextScreen reads the primary data source and the config
     * repository's token store.
     */
    public final AuthComponent primaryDataSource;
    public final AuthComponent secondaryDataSource;
    public final AuthUseCases adRepository;
    public final ServiceGateway configRepository;
    public final AuthUseCases sessionRepository;
    public final ConsoleRepository connectivityMonitor;

    public SplashViewModel(AuthComponent primaryDataSource, AuthComponent secondaryDataSource, AuthUseCases adRepository, ServiceGateway configRepository, AuthUseCases sessionRepository, ConsoleRepository connectivityMonitor) {
        this.primaryDataSource = primaryDataSource;
        this.secondaryDataSource = secondaryDataSource;
        this.adRepository = adRepository;
        this.configRepository = configRepository;
        this.sessionRepository = sessionRepository;
        this.connectivityMonitor = connectivityMonitor;
    }

    public final void proceedToNextScreen() {
        this.getView();
        Object object = this.getView();
        // The offline branch runs only when a view exists and reports no network; a null view
        // falls through to the token check below.
        if (object != null && !((HostActivity) object).isNetworkAvailable()) {
            String period = this.configRepository.authDataSource.tokenStore.getPlanTagName();
            object = this.getView();
            if (object != null) {
                ((SplashActivity) object).hideProgress();
            }
            // An empty or "1_day" plan tag gets the dialog; any other tag opens home while
            // offline.
            if (period.length() <= 0 || Intrinsics.areEqual(period, "1_day")) {
                if ((object = this.getView()) != null) {
                    SplashActivity activity = (SplashActivity) object;
                    // The dialog is created once and kept on the activity, so every retry reuses
                    // and re-shows the same instance.
                    if (activity.noInternetDialog == null) {
                        HomeDialogFragment.Companion companion = HomeDialogFragment.Companion;
                        Bundle bundle = new Bundle();
                        companion.getClass();
                        HomeDialogFragment homeDialogFragment = new HomeDialogFragment();
                        homeDialogFragment.setArguments(bundle);
                        activity.noInternetDialog = homeDialogFragment;
                    }
                    HomeDialogFragment dialog = activity.noInternetDialog;
                    if (dialog != null) {
                        // The positive button maps to step 8 (dismiss, show the animation again,
                        // retry after 2000 ms); any other button maps to step 7, which finishes
                        // the activity. The step runs directly inside the callback.
                        dialog.retryCallback = (d, which) -> new SplashAction(activity, which == DialogInterface.BUTTON_POSITIVE ? 8 : 7).run();
                    }
                    // Showing is skipped once the activity is finishing.
                    if (!activity.isFinishing() && (dialog = activity.noInternetDialog) != null) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        dialog.show(fragmentManager, "NoInternetDialog");
                    }
                }
            } else if ((object = this.getView()) != null) {
                SplashActivity activity = (SplashActivity) object;
                HomeActivity.Companion.getClass();
                activity.startActivity(HomeActivity.Companion.newIntent(activity));
                activity.finish();
            }
        } else {
            // Online: each token-check result passes through SplashAdCollector, collected in
            // viewModelScope so collection is cancelled when the view model is cleared.
            FlowKt.launchIn(FlowKt.onEach(CheckAppAccessTokenKt.checkAppAccessToken(this.primaryDataSource), new SplashAdCollector(this, null)), ViewModelKt.getViewModelScope(this));
        }
    }
}
