// Stand-in for the Google Mobile Ads SDK's ad size (no network): a banner size made for a width
// in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /** An adaptive banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // The context is ignored here, while the SDK uses it to work out the banner height for the
        // screen.
        return new AdSize(widthDp);
    }

}
