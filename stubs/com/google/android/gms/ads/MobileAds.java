// Stand-in for the Google Mobile Ads SDK's entry point (no network): a(context, listener)
// initializes, telling the listener the status by a post to the main looper; b(configuration)
// sets the request configuration.
package com.google.android.gms.ads;

import B0.s_2;

import H0.b_2;
import H0.c_2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    private static volatile s_2 requestConfiguration;

    private MobileAds() {
    }

    /** Initializes the SDK; may be called from any thread. */
    public static void a(Context context, c_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }

    /** Sets the configuration used by later requests. */
    public static void b(s_2 configuration) {
        requestConfiguration = configuration;
    }
}
