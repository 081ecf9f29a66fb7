// Stand-in for the Google Mobile Ads SDK's reward item (no network): what a rewarded ad hands
// its reward listener once watched. Its callers only receive it, so it carries nothing.
package W0;

public final class b_2 {
}
