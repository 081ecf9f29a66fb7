// Stand-in for the Google Mobile Ads SDK's rewarded interstitial load callback (no network):
// told the loaded ad, onAdLoaded(ad), or the load error, onAdFailedToLoad(error).
package com.google.android.gms.ads.rewardedinterstitial;

import adloader.AdLoadCallback;

public abstract class RewardedInterstitialAdLoadCallback extends AdLoadCallback {
}
