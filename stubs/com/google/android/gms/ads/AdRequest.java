// Stand-in for the Google Mobile Ads SDK's ad request (no network): a request whose parameters
// are the network extras given to its builder. It is also the adrequest.AdRequestHolder that
// adloader/ and rewarded/ load with, so getRequestParameters() returns those extras.
package com.google.android.gms.ads;

import adclient.AdRequestParameters;

import adrequest.AdRequestHolder;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class AdRequest extends AdRequestHolder {

    private AdRequest(AdRequestParameters parameters) {
        super(parameters);
    }

    /** Builder of an ad request. */
    public static class Builder {

        private final Map<Class<?>, Bundle> networkExtras = new LinkedHashMap<>();

        /** Adds the extras for an ad network adapter. */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        /**
         * Builds the request. Each extra becomes one parameter named
         * "AdapterSimpleName.key", with its value as a string.
         */
        @SuppressWarnings("deprecation")
        public AdRequest build() {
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
            return new AdRequest(new AdRequestParameters(entries));
        }
    }
}
