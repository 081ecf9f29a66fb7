// Stand-in for the Google Mobile Ads SDK's rewarded interstitial ad (no network). b(...) loads:
// the result is posted to the main looper, a new ad to the callback's b(ad), or, without an ad
// unit id, a load error to a(error). d(activity, listener) shows: posted to the main looper, the
// content callback is told shown (e), the listener the reward (a), then the content callback
// dismissed (b); an ad shows once, a second show reports failed to show (c) and no reward.
package X0;

import B0.g_2;
import B0.k_2;
import B0.l_2;
import B0.o_2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {

    private k_2 fullScreenContentCallback;
    private boolean shown;

    private a_2() {
    }

    /** Loads a rewarded interstitial for the ad unit. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.a(new l_2("Invalid ad unit ID."));
            } else {
                callback.b(new a_2());
            }
        });
    }

    /** Sets the callback told about showing. */
    public void c(k_2 callback) {
        fullScreenContentCallback = callback;
    }

    /** Shows the ad over the activity; the listener is told the reward once it is watched. */
    public void d(Activity activity, o_2 rewardListener) {
        final k_2 callback = fullScreenContentCallback;
        final boolean alreadyShown = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (alreadyShown) {
                if (callback != null) {
                    callback.c(new B0.b_2("The ad has already been shown."));
                }
                return;
            }
            if (callback != null) {
                callback.e();
            }
            if (rewardListener != null) {
                rewardListener.a(new W0.b_2());
            }
            if (callback != null) {
                callback.b();
            }
        });
    }
}
