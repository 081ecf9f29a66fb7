// Stand-in for the consent service: works out the consent status from the request and from the
// user's earlier choice, and keeps both in SharedPreferences so a later start sees them.
package consentcore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentInformation;
import consent.DebugSettings;

/** Consent information backed by SharedPreferences. */
final class StoredConsentInformation implements ConsentInformation {

  static final String PREFERENCES_NAME = "consentcore";
  /** The {@link ConsentStatus} name recorded by the last successful update. */
  static final String KEY_STATUS = "consent_status";
  /** The choice made on the consent form; absent until a form has been completed. */
  static final String KEY_CONSENT_GIVEN = "consent_given";

  static final int ERROR_INVALID_ACTIVITY = 1;

  /** Debug geography value for a device in a region where consent is required. */
  private static final int DEBUG_GEOGRAPHY_CONSENT_REGION = 1;

  private final SharedPreferences preferences;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  StoredConsentInformation(Context context) {
    preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
  }

  @Override
  public void requestUpdate(
      Activity activity, ConsentForm params,
      OnSuccessListener successListener,
      OnUpdateFailureListener failureListener) {
    if (activity == null || activity.isFinishing()) {
      mainHandler.post(() -> failureListener.onFailure(new ConsentError(
          ERROR_INVALID_ACTIVITY, "The activity is null or finishing.")));
      return;
    }
    mainHandler.post(() -> {
      preferences.edit().putString(KEY_STATUS, statusFor(params).name()).apply();
      successListener.onSuccess();
    });
  }

  @Override
  public boolean canRequestAds() {
    ConsentStatus status = getStatus();
    return status == ConsentStatus.NOT_REQUIRED
        || (status == ConsentStatus.REQUIRED && isConsentGiven());
  }

  @Override
  public ConsentStatus getStatus() {
    return ConsentStatus.valueOf(
        preferences.getString(KEY_STATUS, ConsentStatus.UNKNOWN.name()));
  }

  /** Records the choice made on the consent form. */
  void recordConsent(boolean given) {
    preferences.edit().putBoolean(KEY_CONSENT_GIVEN, given).apply();
  }

  private boolean isConsentGiven() {
    return preferences.getBoolean(KEY_CONSENT_GIVEN, false);
  }

  /**
   * Consent is required once the user has completed a form, or when the request's debug settings
   * place a debug device in a consent region; otherwise it is not required.
   */
  private ConsentStatus statusFor(ConsentForm params) {
    if (preferences.contains(KEY_CONSENT_GIVEN)) {
      return ConsentStatus.REQUIRED;
    }
    DebugSettings debugSettings = params == null ? null : params.getDebugSettings();
    if (debugSettings != null
        && debugSettings.isDebugDevice()
        && debugSettings.getDebugGeography() == DEBUG_GEOGRAPHY_CONSENT_REGION) {
      return ConsentStatus.REQUIRED;
    }
    return ConsentStatus.NOT_REQUIRED;
  }
}
