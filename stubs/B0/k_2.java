// Stand-in for the Google Mobile Ads SDK's full-screen content callback (no network): told when
// a full-screen ad is shown, dismissed, or fails to show. The methods do nothing by default.
package B0;

public abstract class k_2 {

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(b_2 adError) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
