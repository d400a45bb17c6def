/*
 * Writes the outcome of one app-open ad load back to its InterstitialAdManager.
 */
package di;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import logging.ErrorReporter;
import logging.Logger;

public final class InterstitialLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final InterstitialAdManager adManager;

    public InterstitialLoadCallback(InterstitialAdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.debug();
        // A failure only clears isLoading; any earlier ad and its load time stay, so the next
        // loadAd may still treat that ad as fresh.
        adManager.isLoading = false;
    }

    @Override
    public final void onAdLoaded(AppOpenAd loadedAd) {
        Logger.tree.tag("OneStoreGamesApp");
        ErrorReporter.info();
        InterstitialAdManager adManager = this.adManager;
        adManager.loadedAd = loadedAd;
        adManager.isLoading = false;
        // This time stamp starts the reuse window that loadAd checks against 14400000 ms.
        adManager.lastLoadTime = new Date().getTime();
    }
}
