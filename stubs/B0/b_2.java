// Stand-in for the Google Mobile Ads SDK's ad error (no network): an error with a message,
// handed to a full-screen callback when an ad cannot be shown.
package B0;

public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    /** The error message. */
    public String c() {
        return message;
    }
}
