package app.games.callbacks

import android.view.View
import androidx.lifecycle.lifecycleScope
import appconfig.AppConfigLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import one.store.games.data.remote.api.dto.AppConfig
import one.store.games.R

/**
 * Buttons of the rewarded-ad dialog ([GameOptionsFragment]): PRIMARY loads and shows the rewarded ad of the app
 * config (advertisement "rewarded_ad_1") and, once the reward is earned, downloads the game again with the ad
 * watched; SECONDARY closes the dialog.
 */
class GameOptionsClickListener(private val fragment: GameOptionsFragment, private val action: Action) : View.OnClickListener {

    enum class Action { PRIMARY, SECONDARY }

    override fun onClick(v: View) {
        if (action == Action.PRIMARY) {
            val activity = fragment.baseActivity
            val viewModel = fragment.viewModel
            // Launched in the activity's scope, not the fragment's, so loading and showing the ad
            // go on after the dialog is dismissed below.
            activity.lifecycleScope.launch {
                // Any failure while loading the config only shows a message; no ad is loaded.
                AppConfigLoader(viewModel.authUseCases).load()
                    .catch { activity.showMessage(R.string.something_went_wrong) }
                    .collect { result ->
                        val adId = (result.data as AppConfig?)?.advertisements?.firstOrNull { it.name == "rewarded_ad_1" }?.adId
                        // A config without a "rewarded_ad_1" entry, or with no ad id for it, shows
                        // a message instead of an ad.
                        if (adId == null) {
                            activity.showMessage(R.string.something_went_wrong)
                            return@collect
                        }
                        RewardedAd.load(activity, adId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
                            override fun onAdLoaded(ad: RewardedAd) {
                                // The download resumes only from the earned-reward callback, so an
                                // ad closed before the reward never resumes it.
                                ad.show(activity) { viewModel.resumeDownload(activity, "is_after_rewarded_ad") }
                            }

                            override fun onAdFailedToLoad(error: LoadAdError) {
                                activity.showMessage(R.string.something_went_wrong)
                            }
                        })
                    }
            }
        }
        // Runs for both actions and does not wait for the config or the ad.
        fragment.dismiss()
    }
}
