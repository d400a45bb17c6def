/* Stand-in for Google Mobile Ads (play-services-ads): the ads API the app calls is newer than any version served here.
 * No ad network is reachable, so every ad request fails as with no fill; the app goes on without ads. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Answers a request on the main thread as the ad network does when it has no ad to serve. */
    public static void noFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.")));
    }
}
