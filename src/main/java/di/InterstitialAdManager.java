package di;

import ads.Request;

import android.content.ContextWrapper;

import interstitial.Interstitial;

import java.util.Date;

import preconditions.Preconditions;

import shared.RequestOptions;

public final class InterstitialAdManager {
    public String adUnitId;
    public boolean isLoading;
    public long lastLoadTime;
    public Interstitial loadedAd;
    public boolean isShowing;

    public final void loadAd(ContextWrapper context) {
        Preconditions.checkParameter(context, "context");
        // A loaded ad is reused for four hours before a new one is requested.
        if (this.isLoading || this.loadedAd != null && new Date().getTime() - this.lastLoadTime < 14400000L) {
            return;
        }
        this.isLoading = true;
        RequestOptions options = new RequestOptions(2);
        Request request = new Request(options);
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
        Interstitial.load(context, adUnitId, request, loadCallback);
    }
}
