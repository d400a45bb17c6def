/* Stand-in for Google Mobile Ads (play-services-ads): the ads API the app calls is newer than any version served here.
 * No ad network is reachable, so every ad request fails as with no fill; the app goes on without ads. */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
