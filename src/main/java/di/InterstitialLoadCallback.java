package di;

import ads.LoadError;

import interstitial.Interstitial;
import interstitial.InterstitialCallback;

import java.util.Date;

import logging.ErrorReporter;
import logging.Logger;

public final class InterstitialLoadCallback extends InterstitialCallback {
    public final InterstitialAdManager adManager;

    public InterstitialLoadCallback(InterstitialAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadError error) {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
        adManager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        Interstitial loadedAd = (Interstitial) ad;
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.info();
        InterstitialAdManager adManager = this.adManager;
        adManager.loadedAd = loadedAd;
        adManager.isLoading = false;
        adManager.lastLoadTime = new Date().getTime();
    }
}
