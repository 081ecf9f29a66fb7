// Stand-in for the Google Mobile Ads SDK (no network): what its full-screen ads (app-open,
// interstitial, rewarded interstitial) share. A load is posted to the main looper and hands the
// callback a new ad, or, without an ad unit id, a load error. A show is posted too: the content
// callback is told shown, the ad hands on what it gives while shown (the reward), then the
// callback is told dismissed; an ad shows once, a second show reports failed to show.
package com.google.android.gms.ads;

import adloader.AdLoadCallback;

import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {

    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    /** Posts a load for the ad unit; {@code deliver} hands the callback its new ad. */
    protected static void load(String adUnitId, AdLoadCallback callback, Runnable deliver) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit ID."));
            } else {
                deliver.run();
            }
        });
    }

    /** Sets the callback told about showing. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** Posts the show; {@code whileShown} runs between shown and dismissed. */
    protected void show(Runnable whileShown) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        final boolean alreadyShown = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError("The ad has already been shown."));
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            // Dismissed follows at once in the same post, while the SDK reports it only when the
            // user closes the ad.
            whileShown.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
