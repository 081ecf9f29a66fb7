// Stand-in for the Google Mobile Ads SDK's ad request (no network): a request whose parameters
// are the network extras given to its builder. It is also the first commit's
// adrequest.AdRequestHolder, so getRequestParameters() returns those extras.
package B0;

import adclient.AdRequestParameters;

import adrequest.AdRequestHolder;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class g_2 extends AdRequestHolder {

    private g_2(AdRequestParameters parameters) {
        super(parameters);
    }

    /** Builder of an ad request. */
    public static class a_2 {

        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        /** Adds the extras for an ad network adapter. */
        public a_2 b(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Builds the request. Each extra becomes one parameter named
         * "AdapterSimpleName.key", with its value as a string.
         */
        @SuppressWarnings("deprecation")
        public g_2 g() {
            Map<String, String> entries = new TreeMap<>();
            for (Map.Entry<Class<?>, Bundle> network : networkExtras.entrySet()) {
                Bundle extras = network.getValue();
                if (extras == null) {
                    continue;
                }
                String prefix = network.getKey().getSimpleName() + ".";
                for (String key : extras.keySet()) {
                    entries.put(prefix + key, String.valueOf(extras.get(key)));
                }
            }
            return new g_2(new AdRequestParameters(entries));
        }
    }
}
