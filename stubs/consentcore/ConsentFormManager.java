// Stand-in for the consent service: hands out a plain accept/decline dialog as the consent form
// when consent is required and not yet given, and records the user's choice.
package consentcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentDialog;
import consent.ConsentError;
import consent.ConsentHelper;
import consent.ConsentInformation.ConsentStatus;

/** Loads and shows consent forms. */
public final class ConsentFormManager {

  private static final int ERROR_NO_CONSENT_INFORMATION = 2;
  private static final int ERROR_FORM_NOT_REQUIRED = 3;

  private final StoredConsentInformation consentInformation;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  ConsentFormManager(StoredConsentInformation consentInformation) {
    this.consentInformation = consentInformation;
  }

  /** Passes a form to {@code loadedListener} if consent is required and not given yet. */
  public void loadForm(
      ConsentHelper.OnFormLoadedListener loadedListener,
      ConsentHelper.OnFormErrorListener errorListener) {
    mainHandler.post(() -> {
      if (consentInformation.getStatus() == ConsentStatus.UNKNOWN) {
        errorListener.onFormError(new ConsentError(ERROR_NO_CONSENT_INFORMATION,
            "No consent information; request an update first."));
      } else if (consentInformation.canRequestAds()) {
        errorListener.onFormError(
            new ConsentError(ERROR_FORM_NOT_REQUIRED, "Consent form is not required."));
      } else {
        loadedListener.onFormLoaded(new Form());
      }
    });
  }

  /** Shows the form again so the user can change the choice, if consent is required. */
  public void showPrivacyOptions(
      Activity activity, ConsentDialog.OnCompleteListener onCompleteListener) {
    mainHandler.post(() -> {
      if (consentInformation.getStatus() != ConsentStatus.REQUIRED) {
        onCompleteListener.onComplete(new ConsentError(
            ERROR_FORM_NOT_REQUIRED, "Privacy options form is not required."));
      } else {
        new Form().show(activity, onCompleteListener);
      }
    });
  }

  /** The consent form: a dialog whose buttons record consent as given or declined. */
  private final class Form implements ConsentDialog {

    @Override
    public void show(Activity activity, OnCompleteListener onCompleteListener) {
      if (activity == null || activity.isFinishing()) {
        onCompleteListener.onComplete(new ConsentError(
            StoredConsentInformation.ERROR_INVALID_ACTIVITY, "The activity is null or finishing."));
        return;
      }
      new AlertDialog.Builder(activity)
          .setTitle("Personalised ads")
          .setMessage("May this app use your data to show you personalised ads?")
          .setCancelable(false)
          .setPositiveButton("Accept", (dialog, which) -> complete(true, onCompleteListener))
          .setNegativeButton("Decline", (dialog, which) -> complete(false, onCompleteListener))
          .show();
    }

    private void complete(boolean consentGiven, OnCompleteListener onCompleteListener) {
      consentInformation.recordConsent(consentGiven);
      onCompleteListener.onComplete(null);
    }
  }
}
