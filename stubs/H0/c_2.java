// Stand-in for the Google Mobile Ads SDK's initialization listener (no network): told the
// initialization status when MobileAds.a has finished.
package H0;

public interface c_2 {

    void a(b_2 initializationStatus);
}
