// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (no network): b(...) loads,
// c(callback) sets the content callback and d(activity, listener) shows, as B0.FullScreenAd
// describes, telling the listener the reward between shown and dismissed.
package X0;

import B0.FullScreenAd;
import B0.g_2;
import B0.k_2;
import B0.o_2;

import android.app.Activity;
import android.content.Context;

public final class a_2 extends FullScreenAd {

    private a_2() {
    }

    /** Loads a rewarded interstitial for the ad unit. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
        load(adUnitId, callback, () -> callback.b(new a_2()));
    }

    /** Sets the callback told about showing. */
    public void c(k_2 callback) {
        setFullScreenContentCallback(callback);
    }

    /** Shows the ad over the activity; the listener is told the reward once it is watched. */
    public void d(Activity activity, o_2 rewardListener) {
        show(() -> {
            if (rewardListener != null) {
                rewardListener.a(new W0.b_2());
            }
        });
    }
}
