package app.home;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.games.GamesCompanion;
import app.ui2.HostActivity;
import kotlin.jvm.internal.Intrinsics;
import one.store.games.ui.games.mobile.feature.games.host.GamesActivity;
import one.store.games.ui.home.HomeFragment;

/**
 * Opens the games screen around an interstitial ad.
 * Variant 0 opens "my games", any other variant opens the favourites.
 */
public final class FullScreenAdCallback extends FullScreenContentCallback {
   public final int variant;
   public final HomeFragment fragment;

   public FullScreenAdCallback(HomeFragment fragment, int variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   // Opens the chosen list and keeps the stored ad.
   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      switch (this.variant) {
         case 0: {
            HomeFragment homeFragment = this.fragment;
            homeFragment.getClass();
            GamesCompanion companion = GamesActivity.Companion;
            HostActivity activity = homeFragment.baseActivity;
            Intrinsics.checkNotNull(activity);
            companion.getClass();
            Intent intent = new Intent(activity, GamesActivity.class);
            intent.putExtra("one.store.games.To_Open_Key", "MY_GAMES");
            homeFragment.startActivity(intent);
            break;
         }
         default: {
            HomeFragment homeFragment = this.fragment;
            homeFragment.getClass();
            GamesCompanion companion = GamesActivity.Companion;
            HostActivity activity = homeFragment.baseActivity;
            Intrinsics.checkNotNull(activity);
            companion.getClass();
            Intent intent = new Intent(activity, GamesActivity.class);
            intent.putExtra("one.store.games.To_Open_Key", "FAV");
            homeFragment.startActivity(intent);
         }
      }
   }

   // Opens the chosen list, drops the used ad and loads the ads again.
   @Override
   public final void onAdDismissedFullScreenContent() {
      switch (this.variant) {
         case 0: {
            HomeFragment homeFragment = this.fragment;
            homeFragment.getClass();
            GamesCompanion companion = GamesActivity.Companion;
            HostActivity activity = homeFragment.baseActivity;
            Intrinsics.checkNotNull(activity);
            companion.getClass();
            Intent intent = new Intent(activity, GamesActivity.class);
            intent.putExtra("one.store.games.To_Open_Key", "MY_GAMES");
            homeFragment.startActivity(intent);
            homeFragment.myGamesInterstitialAd = null;
            homeFragment.loadInterstitialAds();
            break;
         }
         default: {
            HomeFragment homeFragment = this.fragment;
            homeFragment.getClass();
            GamesCompanion companion = GamesActivity.Companion;
            HostActivity activity = homeFragment.baseActivity;
            Intrinsics.checkNotNull(activity);
            companion.getClass();
            Intent intent = new Intent(activity, GamesActivity.class);
            intent.putExtra("one.store.games.To_Open_Key", "FAV");
            homeFragment.startActivity(intent);
            homeFragment.favouritesInterstitialAd = null;
            homeFragment.loadInterstitialAds();
         }
      }
   }
}
