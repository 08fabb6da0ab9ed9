// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// hears how a rewarded ad's load went.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(LoadAdError adError) {
    }
}
