// Stand-in for the Google Mobile Ads SDK's initialization listener (no network): told the
// initialization status when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
