package di;

import ads.AdFailure;
import ads.ContentCallback;

import android.app.Activity;

import logging.ErrorReporter;
import logging.Logger;

import one.store.games.ui.splash.SplashActivity;

public final class InterstitialShowCallback extends ContentCallback {
    public final InterstitialAdManager adManager;
    public final AppScope splashActivity;
    public final Activity activity;

    public InterstitialShowCallback(InterstitialAdManager adManager, SplashActivity splashActivity, SplashActivity activity) {
        this.adManager = adManager;
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissed() {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.info();
        InterstitialAdManager adManager = this.adManager;
        adManager.loadedAd = null;
        adManager.isShowing = false;
        ((SplashActivity) splashActivity).navigateToHome();
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdFailed(AdFailure failure) {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
        InterstitialAdManager adManager = this.adManager;
        adManager.loadedAd = null;
        adManager.isShowing = false;
        ((SplashActivity) splashActivity).navigateToHome();
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdShown() {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
    }
}
