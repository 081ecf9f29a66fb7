// Stand-in for the Google Mobile Ads SDK's initialization status (no network): what
// MobileAds.a hands its listener once initialization is complete. Its callers only receive it.
package H0;

public final class b_2 {
}
