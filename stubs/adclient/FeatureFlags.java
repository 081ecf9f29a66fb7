// Stand-in for the Google Mobile Ads SDK's feature flags (no network): flags switched on and off
// by key; every flag is off until enabled.
package adclient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class FeatureFlags {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private final Set<String> enabled = ConcurrentHashMap.newKeySet();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String key) {
        return enabled.contains(key);
    }

    public void setEnabled(String key, boolean on) {
        if (on) {
            enabled.add(key);
        } else {
            enabled.remove(key);
        }
    }
}
