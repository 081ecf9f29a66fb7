// Stand-in for the Google Mobile Ads SDK's request configuration (no network): built by its
// builder and handed to MobileAds.setRequestConfiguration.
package com.google.android.gms.ads;

/**
 * Carries no settings, while the SDK's builder sets test devices and content ratings.
 */
public final class RequestConfiguration {

    private RequestConfiguration() {
    }

    /** Builder of a request configuration. */
    public static final class Builder {

        /** Builds the configuration. */
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
