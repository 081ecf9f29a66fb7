// Stand-in for the consent service: shows a loaded consent form over the activity that asked for
// it and reports the outcome to that caller's listener.
package consentcore;

import android.app.Activity;

import consent.ConsentDialog;
import consent.ConsentHelper;

/** Shows the loaded form. */
public final class LoadFormTask implements ConsentHelper.OnFormLoadedListener {

  private final Activity activity;
  private final ConsentDialog.OnCompleteListener onCompleteListener;

  public LoadFormTask(Activity activity, ConsentDialog.OnCompleteListener onCompleteListener) {
    this.activity = activity;
    this.onCompleteListener = onCompleteListener;
  }

  @Override
  public void onFormLoaded(ConsentDialog consentForm) {
    consentForm.show(activity, onCompleteListener);
  }
}
