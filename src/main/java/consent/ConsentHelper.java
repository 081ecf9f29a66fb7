package consent;

import android.app.Activity;
import android.content.Context;

import consentcore.ConsentComponents;
import consentcore.ConsentFormManager;
import consentcore.ConsentInitializer;
import consentcore.LoadFormTask;

/** Entry points for consent information and consent forms. */
public abstract class ConsentHelper {

    public ConsentHelper() {
    }

    /** Returns the {@link ConsentInformation} object. */
    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentComponents.getInstance(context).getConsentInformation();
    }


    /**
     * Loads the consent form. If ads can already be requested, the listener is called right away
     * with {@code null} instead. A load failure is passed on to the same listener.
     */
    public static void loadConsentForm(
            final Activity activity, final ConsentDialog.OnCompleteListener onCompleteListener) {
        // Short path: when ads can already be requested no form is loaded and the listener
        // receives null, so listeners must handle a null error.
        if (ConsentComponents.getInstance(activity).getConsentInformation().canRequestAds()) {
            onCompleteListener.onComplete(null);
            return;
        }

        ConsentFormManager consentFormManager =
                ConsentComponents.getInstance(activity).getConsentFormManager();

        // Initialization runs before loadForm so the form load starts with the consent core set
        // up.
        ConsentInitializer.initialize();

        // The same listener gets the task result and any load error, so one callback has to handle
        // both outcomes.
        consentFormManager.loadForm(
                new LoadFormTask(activity, onCompleteListener),
                onCompleteListener::onComplete);
    }


    /** Shows the privacy options form. */
    public static void showPrivacyOptionsForm(
            final Activity activity, final ConsentDialog.OnCompleteListener onCompleteListener) {
        // Shown with no canRequestAds check, unlike loadConsentForm.
        ConsentComponents.getInstance(activity).getConsentFormManager().showPrivacyOptions(
                activity, onCompleteListener);
    }


    public interface OnFormLoadedListener {
        /**
         * Used to communicate when a consent form is loaded.
         *
         * @param consentForm a {@link ConsentDialog} representing the loaded form.
         */
        void onFormLoaded( ConsentDialog consentForm);
    }

    public interface OnFormErrorListener {
        /**
         * Used to communicate when an error occurs showing a consent form.
         *
         * @param formError a {@link ConsentError} describing where the failure occurred.
         */
        void onFormError( ConsentError formError);
    }
}
