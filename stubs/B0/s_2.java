// Stand-in for the Google Mobile Ads SDK's request configuration (no network): built by its
// builder and handed to MobileAds.b.
package B0;

public final class s_2 {

    private s_2() {
    }

    /** Builder of a request configuration. */
    public static final class a_2 {

        /** Builds the configuration. */
        public s_2 a() {
            return new s_2();
        }
    }
}
