// Stand-in for the Google Mobile Ads SDK's initialization status (no network): what
// MobileAds.initialize hands its listener once initialization is complete. Its callers only
// receive it.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's status maps each adapter to its state.
 */
public final class InitializationStatus {
}
