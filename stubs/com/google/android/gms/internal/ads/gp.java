// Stand-in for the Google Mobile Ads SDK's ad load task (no network): b(callback) loads on the
// calling thread and hands the callback an adloader.AdLoader whose query string is made from
// what the task was given (ad format, ad unit id, request parameters).
package com.google.android.gms.internal.ads;

import adclient.AdRequestParameters;

import adloader.AdLoadCallback;
import adloader.AdLoader;

import adrequest.AdConfig;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public final class gp {

    private final AdConfig adConfig;
    private final AdRequestParameters requestParameters;
    private final String adUnitId;

    public gp(
            Context context,
            AdConfig adConfig,
            AdRequestParameters requestParameters,
            String adUnitId) {
        this.adConfig = adConfig;
        this.requestParameters = requestParameters;
        this.adUnitId = adUnitId;
    }

    /** Loads and hands the callback the loaded AdLoader. */
    public void b(AdLoadCallback callback) {
        final String query = queryString(adConfig, requestParameters, adUnitId);
        callback.onAdLoaded(new AdLoader(() -> query));
    }

    /**
     * "format=F&ad_unit=U&name=value...", leaving out what was not given (null), each part
     * URL-encoded.
     */
    static String queryString(
            AdConfig adConfig, AdRequestParameters requestParameters, String adUnitId) {
        StringBuilder query = new StringBuilder();
        if (adConfig != null && adConfig.getFormat() != null) {
            append(query, "format", adConfig.getFormat());
        }
        if (adUnitId != null) {
            append(query, "ad_unit", adUnitId);
        }
        if (requestParameters != null) {
            for (Map.Entry<String, String> entry : requestParameters.getEntries().entrySet()) {
                append(query, entry.getKey(), entry.getValue());
            }
        }
        return query.toString();
    }

    private static void append(StringBuilder query, String name, String value) {
        if (query.length() > 0) {
            query.append('&');
        }
        query.append(encode(name)).append('=').append(encode(value));
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
