package consent;

import android.app.Activity;

/** Provides access to user consent information. */
public interface  ConsentInformation{


  /** The user's consent status. */
  enum ConsentStatus {
    /**
     * Status before any update has completed.
     */
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED,
  }

  /**
   * Request an update for consent information.
   *
   * @param activity a valid {@link Activity}.
   * @param params Consent request parameters.
   * @param successListener called when consent information has been successfully updated.
   * @param failureListener called when consent information fails to be updated.
   */
  void requestUpdate(
      Activity activity,  ConsentForm params,
      OnSuccessListener successListener,
      OnUpdateFailureListener failureListener);

  /**
   * Check if ads can be requested.
   *
   * @return {@code true} if ads can be requested.
   */
  boolean canRequestAds();

  /**
   * Gets the user's latest {@link ConsentStatus}.
   *
   * @return the latest {@link ConsentStatus}.
   */
  ConsentStatus getStatus();

  /** Used by {@link #requestUpdate(Activity,  ConsentForm, OnSuccessListener, OnUpdateFailureListener)}. */
  interface OnSuccessListener {

    /** Called when consent information was successfully updated. */
    void onSuccess();
  }

  /** Used by {@link #requestUpdate(Activity,  ConsentForm, OnSuccessListener, OnUpdateFailureListener)}. */
  interface OnUpdateFailureListener {

    /**
     * Called when consent information failed to be updated.
     *
     * @param formError a {@link ConsentError} describing where the failure occurred.
     */
    void onFailure( ConsentError formError);
  }
}
