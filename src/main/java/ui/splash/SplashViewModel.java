package ui.splash;

import android.os.Bundle;

import androidx.lifecycle.o0_2;

import api.remote.AuthUseCases;
import api.remote.ServiceGateway;
import api.remote.StartupPreference;

import app.actions.ActivityAction;
import app.auth.AuthComponent;
import app.auth.CheckAppAccessToken;
import app.console.ConsoleRepository;
import app.home.HomeDialogCompanion;
import app.home.HomeDialogFragment;
import app.login.LoginFlow;
import app.navigation.HomeIntents;
import app.ui2.FragmentHolder;
import app.ui2.HostActivity;

import b7.B_2;
import b7.r0_2;

import kotlin.jvm.internal.Intrinsics;

import one.store.games.ui.home.host.HomeActivity;
import one.store.games.ui.splash.SplashActivity;

import r0.T_2;

public final class SplashViewModel extends FragmentHolder {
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
        if (object != null && !((HostActivity) object).isNetworkAvailable()) {
            StartupPreference startupPreference = this.configRepository.getStartupPreference();
            object = this.getView();
            if (object != null) {
                ((SplashActivity) object).hideProgress();
            }
            String period = startupPreference.value;
            if (period.length() <= 0 || Intrinsics.areEqual(period, "1_day")) {
                if ((object = this.getView()) != null) {
                    SplashActivity activity = (SplashActivity) object;
                    if (activity.splashHelper == null) {
                        HomeDialogCompanion companion = HomeDialogFragment.Companion;
                        Bundle bundle = new Bundle();
                        companion.getClass();
                        HomeDialogFragment homeDialogFragment = new HomeDialogFragment();
                        homeDialogFragment.d0(bundle);
                        activity.splashHelper = homeDialogFragment;
                    }
                    HomeDialogFragment dialog = activity.splashHelper;
                    if (dialog != null) {
                        dialog.retryCallback = new ActivityAction(activity, 29);
                    }
                    if (!activity.isFinishing() && (dialog = activity.splashHelper) != null) {
                        T_2 fragmentManager = activity.x();
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                        dialog.j0(fragmentManager, "NoInternetDialog");
                    }
                }
            } else if ((object = this.getView()) != null) {
                SplashActivity activity = (SplashActivity) object;
                HomeActivity.Companion.getClass();
                activity.startActivity(HomeIntents.createIntent(activity));
                activity.finish();
            }
        } else {
            r0_2.u(new B_2(new LoginFlow(new CheckAppAccessToken(this.primaryDataSource, null), 4), new SplashAdCollector(this, null), 4), o0_2.j(this));
        }
    }
}
