/*
 * Collects app-config results and TV download results for the splash view model and routes the
 * splash screen from them; step picks which of the two roles an instance plays. Step 0 receives a
 * successful config result. TV devices with the TV check enabled go to the TV flow, users with a
 * plan tag go straight home, and everyone else gets a lookup for an app-open ad entry, which
 * starts loading that ad and schedules the ad step. Any other step handles the TV flow's results:
 * success opens the TV home and anything else shows an error.
 */
package ui.splash;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import api.remote.ServiceGateway;

import di.ApplicationHolder;
import di.InterstitialAdManager;
import api.state.ConsoleListResult;
import api.state.DownloadError;
import api.state.DownloadInProgress;
import api.state.DownloadResult;
import app.ui2.HostActivity;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

import logging.ErrorReporter;
import logging.Logger;

import one.store.games.OneStoreGamesApp;
import one.store.games.R;
import one.store.games.data.remote.api.dto.AdvertisementDto;
import one.store.games.data.remote.api.dto.AppConfig;
import one.store.games.ui.home.host.HomeActivity;
import one.store.games.ui.home.host.tv.TvHomeActivity;
import one.store.games.ui.splash.SplashActivity;

public final class SplashConfigCollector implements FlowCollector {
    /**
     * 0 for the config role; every other value gives the TV-result behaviour.
     */
    public final int step;
    public final SplashViewModel viewModel;

    public SplashConfigCollector(SplashViewModel splashViewModel, int step) {
        this.step = step;
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        SplashViewModel splashViewModel = this.viewModel;
        switch (this.step) {
            case 0: {
                // Step 0 expects only successful results; any other type fails this cast.
                DownloadResult result = (ConsoleListResult) object;
                SplashView view = (SplashView) splashViewModel.getView();
                if (view != null) {
                    ((SplashActivity) view).hideProgress();
                }
                AppConfig dto = (AppConfig) result.data;
                // A null config skips the TV check and goes on to the plan and ad checks.
                if (dto != null && dto.isTvCheckConfig()) {
                    view = (SplashView) splashViewModel.getView();
                    if (view != null && ((SplashActivity) view).isTv) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new TvProceedCoroutine(splashViewModel));
                        return unit;
                    }
                }
                ServiceGateway configRepository = splashViewModel.configRepository;
                // A plan tag that is non-empty and not "1_day" skips ads: e.g. a tag "monthly"
                // leads straight home, while "" or "1_day" go on to the ad lookup.
                if (configRepository.authDataSource.tokenStore.getPlanTagName().length() > 0 && !Intrinsics.areEqual(configRepository.authDataSource.tokenStore.getPlanTagName(), "1_day")) {
                    view = (SplashView) splashViewModel.getView();
                    if (view != null) {
                        SplashActivity activity = (SplashActivity) view;
                        HomeActivity.Companion.getClass();
                        activity.startActivity(HomeActivity.Companion.newIntent(activity));
                        activity.finish();
                    }
                } else {
                    view = (SplashView) splashViewModel.getView();
                    if (view != null) {
                        Object rawConfig = result.data;
                        // Unlike the TV check above, the config data must be present here; null
                        // throws NullPointerException.
                        Intrinsics.checkNotNull(rawConfig);
                        AppConfig dto2 = (AppConfig) rawConfig;
                        SplashActivity activity = (SplashActivity) view;
                        Iterator<AdvertisementDto> iterator = dto2.getAdvertisements().iterator();
                        AdvertisementDto advertisement;
                        // Looks for the first entry whose name is "open_ad_1" and whose type is
                        // "open_ad"; if the list runs out without one, the activity goes home with
                        // no ad.
                        do {
                            if (!iterator.hasNext()) {
                                activity.navigateToHome();
                                return unit;
                            }
                            advertisement = iterator.next();
                        } while (!Intrinsics.areEqual(advertisement.getName(), "open_ad_1") || !Intrinsics.areEqual(advertisement.getType(), "open_ad"));
                        OneStoreGamesApp.Companion.getClass();
                        OneStoreGamesApp app = ApplicationHolder.getApplication();
                        String adId = advertisement.getAdId();
                        Intrinsics.checkNotNullParameter(adId, "adUnitId");
                        // The manager is created and starts loading only while the application
                        // object has none; an existing manager keeps its first ad unit id and is
                        // not reloaded here.
                        if (app.interstitialAdManager == null) {
                            InterstitialAdManager interstitialAdManager = new InterstitialAdManager();
                            interstitialAdManager.adUnitId = adId;
                            app.interstitialAdManager = interstitialAdManager;
                            interstitialAdManager.loadAd(ApplicationHolder.getApplication());
                        }
                        // Gives the ad 4200 ms to load while the splash plays; step 3 then moves
                        // to the UI thread and runs step 4, which shows the ad or goes home.
                        activity.getHandler().postDelayed(new SplashAction(activity, 3), 4200L);
                    }
                }
                return unit;
            }
            default: {
                DownloadResult result2 = (DownloadResult) object;
                // The TV flow succeeded: open the TV home and finish the splash activity.
                if (result2 instanceof ConsoleListResult) {
                    SplashView view = (SplashView) splashViewModel.getView();
                    if (view != null) {
                        SplashActivity activity = (SplashActivity) view;
                        TvHomeActivity.Companion.getClass();
                        activity.startActivity(new Intent(activity, TvHomeActivity.class));
                        activity.finish();
                    }
                } else if (result2 instanceof DownloadInProgress) {
                    splashViewModel.getView();
                } else {
                    // Unknown result types throw NoWhenBranchMatchedException; errors show a
                    // generic message and are reported.
                    if (!(result2 instanceof DownloadError)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SplashView view = (SplashView) splashViewModel.getView();
                    if (view != null) {
                        ((HostActivity) view).showMessage(R.string.something_went_wrong);
                    }
                    Logger.instance.tag(SplashViewModel.class.getSimpleName());
                    ErrorReporter.report(((DownloadError) result2).error);
                }
                return unit;
            }
        }
    }
}
