// Stand-in for the Google Mobile Ads SDK's ad load callback (no network): told the loaded ad,
// b(ad), or the load error, a(error). The first commit's gp load hands it an adloader.AdLoader;
// the app's load callbacks (D0.a_2.a_3, O0.b_2, X0.b_2) extend it. Both do nothing by default.
package adloader;

import B0.l_2;

public abstract class AdLoadCallback {

    /** The ad was loaded. */
    public void b(Object ad) {
    }

    /** The ad failed to load. */
    public void a(l_2 loadAdError) {
    }
}
