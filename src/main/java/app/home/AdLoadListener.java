package app.home;

import one.store.games.ui.home.HomeFragment;

/**
 * Stores a loaded interstitial ad on the home fragment.
 * Variant 0 is the "my games" ad, any other variant the favourites ad.
 */
public final class AdLoadListener extends R2.b_2 {
   public final int variant;
   public final HomeFragment fragment;

   public AdLoadListener(HomeFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
      super();
   }

   @Override
   public final void onAdFailedToLoad(E2.m_2 error) {
      switch (this.variant) {
         case 0:
            I9.b_2.a.h("HomeFragment");
            I9.a.g();
            break;
         default:
            I9.b_2.a.h("HomeFragment");
            I9.a.g();
      }
   }

   @Override
   public final void onAdLoaded(Object ad) {
      switch (this.variant) {
         case 0: {
            R2.a interstitialAd = (R2.a)ad;
            HomeFragment homeFragment = this.fragment;
            homeFragment.myGamesInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(homeFragment, 0));
            break;
         }
         default: {
            R2.a interstitialAd = (R2.a)ad;
            HomeFragment homeFragment = this.fragment;
            homeFragment.favouritesInterstitialAd = interstitialAd;
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(homeFragment, 1));
         }
      }
   }
}
