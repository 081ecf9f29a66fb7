// Stand-in for the Google Mobile Ads SDK's holder of an ad request's parameters (no network).
// The app's ad request, com.google.android.gms.ads.AdRequest, extends it.
package adrequest;

import adclient.AdRequestParameters;

public class AdRequestHolder {

    private final AdRequestParameters requestParameters;

    public AdRequestHolder(AdRequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public AdRequestParameters getRequestParameters() {
        return requestParameters;
    }
}
