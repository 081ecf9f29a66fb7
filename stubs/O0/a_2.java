// Stand-in for the Google Mobile Ads SDK's interstitial ad (no network): b(...) loads, handing
// the ad to the callback's b(O0.a_2), c(callback) sets the content callback and e(activity)
// shows, as B0.FullScreenAd describes.
package O0;

import B0.FullScreenAd;
import B0.g_2;
import B0.k_2;

import android.app.Activity;
import android.content.Context;

public final class a_2 extends FullScreenAd {

    private a_2() {
    }

    /** Loads an interstitial for the ad unit. */
    public static void b(Context context, String adUnitId, g_2 request, b_2 callback) {
        load(adUnitId, callback, () -> callback.b(new a_2()));
    }

    /** Sets the callback told about showing. */
    public void c(k_2 callback) {
        setFullScreenContentCallback(callback);
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        show(() -> { });
    }
}
