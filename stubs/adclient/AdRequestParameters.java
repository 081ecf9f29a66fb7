// Stand-in for the Google Mobile Ads SDK's ad request parameters (no network): named string
// values, kept sorted by name.
package adclient;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public final class AdRequestParameters {

    private final Map<String, String> entries;

    public AdRequestParameters(Map<String, String> entries) {
        this.entries = Collections.unmodifiableMap(new TreeMap<>(entries));
    }

    /** The parameters by name, in name order. */
    public Map<String, String> getEntries() {
        return entries;
    }
}
