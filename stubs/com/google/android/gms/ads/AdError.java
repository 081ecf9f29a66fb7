// Stand-in for the Google Mobile Ads SDK's ad error (no network): an error with a message,
// handed to a full-screen callback when an ad cannot be shown.
package com.google.android.gms.ads;

/**
 * Holds a message only; the SDK's AdError also carries a code and a domain.
 */
public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
