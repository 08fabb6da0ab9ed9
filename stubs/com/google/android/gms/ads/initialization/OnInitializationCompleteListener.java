// Stand-in for the Google Mobile Ads SDK, which the registry does not serve: no ad is fetched or shown;
// hears that initialization is done.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
