// Stand-in for the Google Mobile Ads SDK's flag set-up (no network): a(context) is where the
// SDK sets up its flags; the stand-in's flags (Gh.k, adclient.FeatureFlags) need no set-up. hb
// is the key of the background-load flag in adclient.FeatureFlags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Lg {

    public static final String hb = "background_ad_load";

    private Lg() {
    }

    /** Sets up the flags: the stand-in's flags start off and need nothing here. */
    public static void a(Context context) {
    }
}
