// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// a rewarded ad loads at once, and showing it opens it, earns its reward and closes it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
    private boolean loaded;

    /**
     * The ad unit id is ignored.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    /**
     * Calls onRewardedAdLoaded before returning; the SDK loads asynchronously and may report a
     * failure.
     */
    public void loadAd(AdRequest adRequest, RewardedAdLoadCallback callback) {
        loaded = true;
        callback.onRewardedAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Opens, rewards and closes in one call; the SDK waits for the user.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
