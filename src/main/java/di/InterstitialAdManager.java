/*
 * Keeps at most one loaded app-open ad with its load time, and asks for a new one only when none
 * is loading and the held ad is missing or stale. InterstitialLoadCallback writes the result back
 * into these fields.
 */
package di;

import android.content.ContextWrapper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {
    public String adUnitId;
    public boolean isLoading;
    /**
     * Milliseconds since the epoch, taken from Date.getTime() at the last successful load.
     */
    public long lastLoadTime;
    public AppOpenAd loadedAd;
    public boolean isShowing;

    public final void loadAd(ContextWrapper context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A loaded ad is reused for four hours before a new one is requested.
        if (this.isLoading || this.loadedAd != null && new Date().getTime() - this.lastLoadTime < 14400000L) {
            return;
        }
        // Set before the request, so a second loadAd during the load returns early; both load
        // callbacks clear it.
        this.isLoading = true;
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
        AppOpenAd.load(context, adUnitId, request, loadCallback);
    }
}
