// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// hears when an interstitial closes.
package com.google.android.gms.ads;

/**
 * Has only onAdClosed; the SDK's AdListener also has load and open callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
