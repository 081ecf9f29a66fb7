// Stand-in for the Google Mobile Ads SDK's interstitial load callback (no network). A load calls
// onAdLoaded(InterstitialAd); by default that passes the ad on to onAdLoaded(Object), so a caller
// may override either. onAdFailedToLoad(error) is told a failed load.
package com.google.android.gms.ads.interstitial;

import adloader.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback {

    /** The interstitial was loaded. */
    public void onAdLoaded(InterstitialAd ad) {
        onAdLoaded((Object) ad);
    }
}
