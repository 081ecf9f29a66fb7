// Stand-in for the Google Mobile Ads SDK's exception reporter (no network): c(context) gives the
// reporter, b(error, where) logs the exception and keeps where the last one was reported.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class np {

    private static final np INSTANCE = new np();

    private String lastSource;

    private np() {
    }

    public static np c(Context context) {
        return INSTANCE;
    }

    /** Reports an exception thrown in the named place. */
    public synchronized void b(Throwable error, String source) {
        lastSource = source;
        Log.w("Ads", source, error);
    }

    public synchronized String getLastSource() {
        return lastSource;
    }
}
