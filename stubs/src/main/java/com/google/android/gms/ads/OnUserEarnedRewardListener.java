/* Stand-in for Google Mobile Ads (play-services-ads): the ads API the app calls is newer than any version served here.
 * No ad network is reachable, so every ad request fails as with no fill; the app goes on without ads. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
