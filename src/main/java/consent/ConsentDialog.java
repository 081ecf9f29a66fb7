package consent;

import android.app.Activity;

/** A loaded consent form, ready to be shown. */
public interface ConsentDialog {

  /**
   * Shows the form.
   *
   * @param activity the {@link Activity} the form is shown over.
   * @param onCompleteListener called once the form has been completed or could not be shown.
   */
  void show(Activity activity, OnCompleteListener onCompleteListener);

  /** Used to communicate when a consent form is done. */
  interface OnCompleteListener {

    /**
     * Called when the form is done.
     *
     * @param error a {@link ConsentError} describing what went wrong, or {@code null} on success.
     */
    void onComplete(ConsentError error);
  }
}
