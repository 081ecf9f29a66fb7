// Stand-in for the Google Mobile Ads SDK's app-open ad (no network): load(...) loads,
// setFullScreenContentCallback(callback) sets the content callback and show(activity) shows, as
// FullScreenAd describes.
package com.google.android.gms.ads.appopen;

import adloader.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {

    private AppOpenAd() {
    }

    /** Loads an app-open ad for the ad unit. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new AppOpenAd()));
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        // The activity is ignored and nothing is displayed, unlike the SDK.
        show(() -> { });
    }

    /** Callback of an app-open ad load. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
