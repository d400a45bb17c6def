/*
 * Handles the end of an app-open ad shown from the splash screen. Whether the ad is dismissed or
 * fails to show, the callback drops the spent ad, marks the manager as not showing, moves the
 * splash screen on to home and starts loading the next ad.
 */
package di;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import android.app.Activity;

import logging.ErrorReporter;
import logging.Logger;

import one.store.games.ui.splash.SplashActivity;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final InterstitialAdManager adManager;
    /**
     * Typed as AppScope, which SplashActivity therefore implements; it is cast back to
     * SplashActivity to navigate.
     */
    public final AppScope splashActivity;
    public final Activity activity;

    public InterstitialShowCallback(InterstitialAdManager adManager, SplashActivity splashActivity, SplashActivity activity) {
        this.adManager = adManager;
        this.splashActivity = splashActivity;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.info();
        InterstitialAdManager adManager = this.adManager;
        // loadedAd is cleared before loadAd is called; otherwise loadAd's guard would see a recent
        // ad and return without loading a new one.
        adManager.loadedAd = null;
        adManager.isShowing = false;
        ((SplashActivity) splashActivity).navigateToHome();
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError failure) {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
        InterstitialAdManager adManager = this.adManager;
        adManager.loadedAd = null;
        adManager.isShowing = false;
        ((SplashActivity) splashActivity).navigateToHome();
        adManager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
    }
}
