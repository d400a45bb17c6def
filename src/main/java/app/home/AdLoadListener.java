package app.home;

import logging.ErrorReporter;
import logging.Logger;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


import one.store.games.ui.home.HomeFragment;

/**
 * Stores a loaded interstitial ad on the home fragment.
 * Variant 0 is the "my games" ad, any other variant the favourites ad.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
   public final int variant;
   public final HomeFragment fragment;

   public AdLoadListener(HomeFragment fragment, int variant) {
      super();
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final void onAdFailedToLoad(LoadAdError error) {
      switch (this.variant) {
         case 0:
            Logger.tag("HomeFragment");
            ErrorReporter.info();
            break;
         default:
            Logger.tag("HomeFragment");
            ErrorReporter.info();
      }
   }

   @Override
   public final void onAdLoaded(InterstitialAd ad) {
      switch (this.variant) {
         case 0: {
            InterstitialAd interstitialAd = ad;
            HomeFragment homeFragment = this.fragment;
            homeFragment.myGamesInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(homeFragment, 0));
            break;
         }
         default: {
            InterstitialAd interstitialAd = ad;
            HomeFragment homeFragment = this.fragment;
            homeFragment.favouritesInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(homeFragment, 1));
         }
      }
   }
}
