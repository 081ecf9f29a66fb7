/*
 * Holds the inputs of one rewarded ad load so it can run on another thread. The run method builds
 * a Qq from the context and ad unit id and calls its d with the request parameters and callback.
 */
package rewarded;

import adrequest.AdRequestHolder;

import android.content.Context;

import com.google.android.gms.internal.ads.Qq;
import com.google.android.gms.internal.ads.np;

/** RewardedAdLoadRunnable class to load ad asynchronously. */
public final class RewardedAdLoadRunnable implements Runnable {

  public final Context context;
  public final String adUnitId;
  public final AdRequestHolder requestParams;
  public final RewardedAdLoadCallback callback;

  public RewardedAdLoadRunnable(
      Context context,
      String adUnitId,
      AdRequestHolder requestParams,
      RewardedAdLoadCallback callback) {
    this.context = context;
    this.adUnitId = adUnitId;
    this.requestParams = requestParams;
    this.callback = callback;
  }

  public final void run() {
    try {
      // requestParams must not be null, since its parameters are read directly. An
      // IllegalStateException thrown here is passed with the label RewardedAd.load to
      // np.c(context).b instead of escaping the thread.
      new Qq(context, adUnitId).d(requestParams.getRequestParameters(), callback);
    } catch (IllegalStateException e) {
      np.c(context).b(e, "RewardedAd.load");
    }
  }
}
