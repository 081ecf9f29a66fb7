// Stand-in for the Google Mobile Ads SDK's app-open ad (no network): c(...) loads, d(callback)
// sets the content callback and e(activity) shows, as B0.FullScreenAd describes.
package D0;

import B0.FullScreenAd;
import B0.g_2;
import B0.k_2;

import adloader.AdLoadCallback;

import android.app.Activity;
import android.content.Context;

public final class a_2 extends FullScreenAd {

    private a_2() {
    }

    /** Loads an app-open ad for the ad unit. */
    public static void c(Context context, String adUnitId, g_2 request, a_3 callback) {
        load(adUnitId, callback, () -> callback.b(new a_2()));
    }

    /** Sets the callback told about showing. */
    public void d(k_2 callback) {
        setFullScreenContentCallback(callback);
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        show(() -> { });
    }

    /** Callback of an app-open ad load. */
    public abstract static class a_3 extends AdLoadCallback {
    }
}
