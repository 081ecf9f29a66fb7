// Stand-in for the Google Mobile Ads SDK's interstitial load callback (no network). A load calls
// b(O0.a_2 ad); by default that passes the ad on to b(Object ad), so a caller may override
// either. a(error) is told a failed load.
package O0;

import adloader.AdLoadCallback;

public abstract class b_2 extends AdLoadCallback {

    /** The interstitial was loaded. */
    public void b(a_2 ad) {
        b((Object) ad);
    }
}
