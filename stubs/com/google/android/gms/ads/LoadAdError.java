// Stand-in for the Google Mobile Ads SDK's load error (no network): the error a load callback
// receives when an ad cannot be loaded.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
