// Stand-in for the Google Mobile Ads SDK's reward item (no network): what a rewarded ad hands
// its reward listener once watched. Its callers only receive it, so it carries nothing.
package com.google.android.gms.ads.rewarded;

/**
 * Carries no amount or type, unlike the SDK's reward item.
 */
public final class RewardItem {
}
