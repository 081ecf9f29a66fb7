// Stand-in for the Google Mobile Ads SDK's rewarded interstitial load callback (no network):
// told the loaded ad, b(ad), or the load error, a(error).
package X0;

import adloader.AdLoadCallback;

public abstract class b_2 extends AdLoadCallback {
}
