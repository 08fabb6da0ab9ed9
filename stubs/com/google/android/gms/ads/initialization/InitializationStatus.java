// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// the status that initialization hands its listener.
package com.google.android.gms.ads.initialization;

/**
 * Declares no methods; the SDK's status has getAdapterStatusMap.
 */
public interface InitializationStatus {
}
