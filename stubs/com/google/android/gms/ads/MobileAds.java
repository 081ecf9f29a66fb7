// Stand-in for the Google Mobile Ads SDK's entry point (no network): initialize(context,
// listener) tells the listener the status by a post to the main looper;
// setRequestConfiguration(configuration) sets the request configuration.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private static volatile RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    /** Initializes the SDK; may be called from any thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Sets the configuration used by later requests. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        // Stored but never read here; the SDK applies it to later requests.
        requestConfiguration = configuration;
    }
}
