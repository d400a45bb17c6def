// The minified name (R2.a) of the Google Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd, as
// the home's Kotlin code names it: the class itself.
package R2

typealias a = com.google.android.gms.ads.interstitial.InterstitialAd
