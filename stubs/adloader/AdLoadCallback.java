// Stand-in for the Google Mobile Ads SDK's ad load callback (no network): told the loaded ad,
// onAdLoaded(ad), or the load error, onAdFailedToLoad(error). The gp load that adloader/ runs
// hands it an adloader.AdLoader; the app's load callbacks (AppOpenAd.AppOpenAdLoadCallback,
// InterstitialAdLoadCallback, RewardedInterstitialAdLoadCallback) extend it. Both do nothing by
// default.
package adloader;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdLoadCallback {

    /** The ad was loaded. */
    public void onAdLoaded(Object ad) {
    }

    /** The ad failed to load. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
