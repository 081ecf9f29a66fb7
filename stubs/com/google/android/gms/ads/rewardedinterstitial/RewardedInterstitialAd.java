// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (no network): load(...)
// loads, setFullScreenContentCallback(callback) sets the content callback and show(activity,
// listener) shows, as FullScreenAd describes, telling the listener the reward between shown and
// dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd extends FullScreenAd {

    private RewardedInterstitialAd() {
    }

    /** Loads a rewarded interstitial for the ad unit. */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        load(adUnitId, callback, () -> callback.onAdLoaded(new RewardedInterstitialAd()));
    }

    /** Shows the ad over the activity; the listener is told the reward once it is watched. */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        show(() -> {
            if (rewardListener != null) {
                // The reward comes on the first show with no watching, unlike the SDK.
                rewardListener.onUserEarnedReward(new RewardItem());
            }
        });
    }
}
