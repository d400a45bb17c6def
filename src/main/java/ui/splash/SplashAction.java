/*
 * Runs one numbered step of the splash sequence against an activity, so a single Runnable type can
 * be posted to handlers or the UI thread. Steps 1 to 3 only re-post steps 6, 5 and 4 onto the UI
 * thread. Step 4 tries to show a preloaded app-open ad, 5 and 6 reveal the animation and the icon,
 * and 7 finishes the activity. Step 8 dismisses the no-internet dialog and schedules step 9. Step
 * 0, step 9 and any unknown step call the view model's proceedToNextScreen, which decides the next
 * screen.
 */
package ui.splash;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import di.ApplicationHolder;
import di.InterstitialAdManager;
import di.InterstitialShowCallback;

import app.ui.binding.LottieBindingBase;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import logging.ErrorReporter;
import logging.Logger;

import one.store.games.OneStoreGamesApp;
import one.store.games.ui.splash.SplashActivity;

public final class SplashAction implements Runnable {
    public final SplashActivity activity;
    /**
     * Selects the branch in run; any value without its own case behaves like 0.
     */
    public final int step;

    public SplashAction(SplashActivity activity, int step) {
        this.step = step;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        switch (this.step) {
            case 0: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                activity.getViewModel().proceedToNextScreen();
                return;
            }
            // Steps 1 to 3 hand off to the UI thread because the steps they start touch views or
            // show an ad; step 3, posted 4200 ms after the config arrives, becomes step 4 here.
            case 1: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                activity.runOnUiThread(new SplashAction(activity, 6));
                return;
            }
            case 2: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                activity.runOnUiThread(new SplashAction(activity, 5));
                return;
            }
            case 3: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                activity.runOnUiThread(new SplashAction(activity, 4));
                return;
            }
            case 4: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                OneStoreGamesApp.Companion.getClass();
                // Reads the application-wide ad manager; when none has been created yet, this step
                // returns without navigating anywhere.
                InterstitialAdManager interstitialAdManager = ApplicationHolder.getApplication().interstitialAdManager;
                if (interstitialAdManager != null) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // An ad already on screen is not shown a second time; the attempt is only
                    // logged.
                    if (interstitialAdManager.isShowing) {
                        Logger.instance.tag("OneStoreGamesApp");
                        ErrorReporter.log();
                        return;
                    }
                    // A loaded ad is only shown while it is younger than four hours.
                    if (interstitialAdManager.loadedAd == null || new Date().getTime() - interstitialAdManager.lastLoadTime >= 14400000) {
                        Logger.instance.tag("OneStoreGamesApp");
                        ErrorReporter.log();
                        // A missing or stale ad sends the user home at once and starts a fresh
                        // load; e.g. an ad loaded 18,000,000 ms (five hours) ago fails the age
                        // check.
                        activity.navigateToHome();
                        interstitialAdManager.loadAd(activity);
                        return;
                    }
                    AppOpenAd ad = interstitialAdManager.loadedAd;
                    if (ad != null) {
                        // The full-screen callback is set before show so it is in place for the
                        // ad's first event.
                        ad.setFullScreenContentCallback(new InterstitialShowCallback(interstitialAdManager, activity, activity));
                    }
                    // The flag is raised before show, so a second step 4 arriving meanwhile takes
                    // the early return above.
                    interstitialAdManager.isShowing = true;
                    AppOpenAd ad2 = interstitialAdManager.loadedAd;
                    if (ad2 != null) {
                        ad2.show(activity);
                        return;
                    }
                    return;
                }
                return;
            }
            // Makes the animation view visible (0 is View.VISIBLE).
            case 5: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                ((LottieBindingBase) activity.getBinding()).mAnimationView.setVisibility(0);
                return;
            }
            case 6: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                LottieBindingBase binding = (LottieBindingBase) activity.getBinding();
                View iconView = binding.mIconView;
                AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
                // Alpha is zeroed before the view becomes visible so it does not appear at full
                // opacity; the animator then fades it to 1 over 2000 ms with ease-in-out timing.
                iconView.setAlpha(0.0F);
                iconView.setVisibility(0);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(ObjectAnimator.ofFloat(iconView, View.ALPHA, new float[]{1.0F}));
                animatorSet.setInterpolator(interpolator);
                animatorSet.setDuration(2000);
                animatorSet.start();
                return;
            }
            case 7:
                activity.finish();
                return;
            case 8: {
                // Retry path from the no-internet dialog: close the dialog, show the animation
                // again, and after 2000 ms step 9 reruns proceedToNextScreen through the default
                // branch.
                DialogFragment noInternetDialog = activity.noInternetDialog;
                if (noInternetDialog != null) {
                    noInternetDialog.dismiss();
                }
                ((LottieBindingBase) activity.getBinding()).mAnimationView.setVisibility(0);
                activity.getHandler().postDelayed(new SplashAction(activity, 9), 2_000);
                return;
            }
            default: {
                int ignored = SplashActivity.DEFAULT_ZERO;
                activity.getViewModel().proceedToNextScreen();
                return;
            }
        }
    }
}
