// Stand-in for the Google Mobile Ads SDK's AdMob mediation adapter (no network): only named, as
// the class whose network extras an ad request carries.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {

    private AdMobAdapter() {
    }
}
