// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// the reward a shown ad hands on.
package com.google.android.gms.ads.rewarded;

/**
 * Declares no getAmount or getType, unlike the SDK's RewardItem.
 */
public interface RewardItem {
}
