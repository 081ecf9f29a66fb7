// Stand-in for the Google Mobile Ads SDK's flag set-up (no network): a(context) initialises the
// flags for the application of the context; hb is the key of the background-load flag in
// adclient.FeatureFlags.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class Lg {

    public static final String hb = "background_ad_load";

    private static volatile Context applicationContext;

    private Lg() {
    }

    /** Initialises the flags with the context's application; later calls keep the first one. */
    public static void a(Context context) {
        if (applicationContext != null || context == null) {
            return;
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
    }
}
