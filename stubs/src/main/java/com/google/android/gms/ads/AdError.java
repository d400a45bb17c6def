/* Stand-in for Google Mobile Ads (play-services-ads): the ads API the app calls is newer than any version served here.
 * No ad network is reachable, so every ad request fails as with no fill; the app goes on without ads. */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
