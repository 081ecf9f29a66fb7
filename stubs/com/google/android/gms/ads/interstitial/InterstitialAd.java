// Stand-in for the Google Mobile Ads SDK's interstitial ad (no network): load(...) loads, handing
// the ad to the callback's onAdLoaded(InterstitialAd), setFullScreenContentCallback(callback)
// sets the content callback and show(activity) shows, as FullScreenAd describes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {

    private InterstitialAd() {
    }

    /** Loads an interstitial for the ad unit. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new InterstitialAd()));
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        // The activity is ignored and nothing is displayed, unlike the SDK.
        show(() -> { });
    }
}
