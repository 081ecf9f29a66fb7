/*
 * Holds everything one ad load needs so the load can run on another thread. AdLoader submits it to
 * its background executor when its feature check passes, and run then makes the same gp call that
 * AdLoader otherwise makes inline.
 */
package adloader;

import adrequest.AdConfig;
import adrequest.AdRequestHolder;

import adclient.AdRequestParameters;

import android.content.Context;

import com.google.android.gms.internal.ads.gp;

/** Runnable class to load ad asynchronously. */
public final class AdLoadRunnable implements Runnable {

  public final Context context;
  public final AdConfig adConfig;
  public final AdRequestHolder requestParams;
  public final String adUnitId;
  public final AdLoadCallback callback;

  public AdLoadRunnable(
      Context context,
      AdConfig adConfig,
      AdRequestHolder requestParams,
      String adUnitId,
      AdLoadCallback callback) {
    this.context = context;
    this.adConfig = adConfig;
    this.requestParams = requestParams;
    this.adUnitId = adUnitId;
    this.callback = callback;
  }

  public final void run() {
    // A null holder becomes null parameters instead of being dereferenced.
    AdRequestParameters requestParametersObject =
        (requestParams == null) ? null : requestParams.getRequestParameters();
    new gp(context, adConfig, requestParametersObject, adUnitId).b(callback);
  }
}
