// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// a load error that is never raised here.
package com.google.android.gms.ads;

/**
 * Carries no code or message, unlike the SDK's LoadAdError.
 */
public class LoadAdError extends AdError {
}
