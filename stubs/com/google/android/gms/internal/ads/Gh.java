// Stand-in for the Google Mobile Ads SDK's flag holder (no network): k is the flag that, with
// FeatureFlags' Lg.hb, moves AdLoader's load onto the background executor. It is off until set.
package com.google.android.gms.internal.ads;

public final class Gh {

    public static final Flag k = new Flag();

    private Gh() {
    }

    /** A boolean flag that can be switched at run time. */
    public static final class Flag {

        private volatile boolean value;

        /** The flag's current value. */
        public Boolean e() {
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
