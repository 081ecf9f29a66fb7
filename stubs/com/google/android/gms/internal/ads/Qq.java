// Stand-in for the Google Mobile Ads SDK's rewarded ad load task (no network): d(params,
// callback) loads on the calling thread and hands the callback an adloader.AdLoader whose query
// string is made from the ad unit id and the request parameters. Without an ad unit id it
// throws IllegalStateException.
package com.google.android.gms.internal.ads;

import adclient.AdRequestParameters;

import adloader.AdLoader;

import android.content.Context;

import rewarded.RewardedAdLoadCallback;

public final class Qq {

    private final String adUnitId;

    public Qq(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void d(AdRequestParameters requestParameters, RewardedAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set before loading.");
        }
        final String query = gp.queryString(null, requestParameters, adUnitId);
        callback.onAdLoaded(new AdLoader(() -> query));
    }
}
