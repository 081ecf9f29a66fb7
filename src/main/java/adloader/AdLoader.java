package adloader;

import adrequest.AdConfig;
import adrequest.AdRequestHolder;

import adclient.FeatureFlags;
import adclient.QueryInfoProvider;

import executors.ThreadPoolExecutors;

import android.content.Context;

import com.google.android.gms.internal.ads.Gh;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.gp;

/** AdLoader class is responsible to load an ad. */
public class AdLoader {

  private final QueryInfoProvider provider;


  public AdLoader(QueryInfoProvider provider) {
    this.provider = provider;
  }

  public String getQueryString() {
    return this.provider.getQueryString();
  }

  /**
   * Load an ad.
   *
   * @param context the context used for loading.
   * @param adConfig the ad configuration.
   * @param adRequest the holder of the parameters of ad request, may be {@code null}.
   * @param callback the callback to notify the other module of ad loading result.
   */
  public static void load(
      final Context context,
      final AdConfig adConfig,
      final AdRequestHolder adRequest,
      final AdLoadCallback callback) {
    // A null ad unit id is passed on, so this entry point loads without an explicit unit.
    loadWithAdUnit(context, adConfig, adRequest, null, callback);
  }

  private static void loadWithAdUnit(
      final Context context,
      final AdConfig adConfig,
      final AdRequestHolder adRequest,
      final String adUnitId,
      final AdLoadCallback callback) {

    // Called before the flag checks below, since both branches depend on it having run with this
    // context.
    Lg.a(context);
    // Both flags must be on for the load to run on the background executor; otherwise it runs on
    // the calling thread.
    if (Gh.k.e()
        && FeatureFlags.getInstance()
        .isEnabled(Lg.hb)) {
      ThreadPoolExecutors.backgroundExecutor.execute(
          new AdLoadRunnable(context, adConfig, adRequest, adUnitId, callback));
      return;
    }

    // A null request holder becomes null request parameters instead of a dereference.
    new gp(
      context,
      adConfig,
      adRequest == null ? null : adRequest.getRequestParameters(),
      adUnitId)
        .b(callback);
  }

}
