// Stand-in for the Google Mobile Ads SDK's ad configuration (no network): names the ad format a
// load is for.
package adrequest;

public final class AdConfig {

    private final String format;

    public AdConfig(String format) {
        this.format = format;
    }

    /** The ad format, e.g. "banner". */
    public String getFormat() {
        return format;
    }
}
