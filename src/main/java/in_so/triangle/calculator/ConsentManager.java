/*
 * Wraps one shared ConsentInformation object and exposes consent checks and consent-form actions
 * to activities. requestConsentUpdate asks for fresh consent details, then loads the consent form
 * on success, or reports the update error straight to the caller's ConsentCallback. canRequestAds
 * and isPrivacyOptionsRequired read the same stored object, so their answers follow the latest
 * update.
 */
package in_so.triangle.calculator;

import consent.ConsentError;
import consent.ConsentForm;
import consent.ConsentInformation;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

public final class ConsentManager {

    public interface ConsentCallback {

        /**
         * Called when the "ConsentManager" is done updating the consent details.
         *
         * @param error indicating what prevented the form from being requested.
         */
        void onResult(@Nullable ConsentError error);
    }

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static ConsentManager instance;
    private final ConsentInformation consentInformation;

    /**
     * Only the first call's context is used to build the instance; later calls return that
     * instance and ignore their context argument.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }
    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * Both outcomes end in one onResult call. Success goes through loadConsentForm and passes on
     * whatever error the form load reports. A failed update skips the form and passes its own
     * error.
     */
    public void requestConsentUpdate(Activity activity, final ConsentCallback callback) {
        ConsentForm params = new ConsentForm.Builder().build();
        consentInformation.requestUpdate(
                activity,
                params,
                () -> loadConsentForm(activity, callback),
                error -> notifyFormResult(callback, error));
    }
    /**
     * True only for the REQUIRED status; every other status gives false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, consent.ConsentDialog.OnCompleteListener callback) {
        consent.ConsentHelper.showPrivacyOptionsForm(activity, callback);
    }


    private ConsentManager(Context context) {
        consentInformation = consent.ConsentHelper.getConsentInformation(context);
    }
    private static void notifyFormResult(ConsentCallback callback, @Nullable ConsentError error) {
        callback.onResult(error);
    }

    private static void loadConsentForm(Activity activity, ConsentCallback callback) {
        consent.ConsentHelper.loadConsentForm(activity, error -> notifyResult(callback, error));
    }

    private static void notifyResult(ConsentCallback callback, @Nullable ConsentError error) {
        callback.onResult(error);
    }
}
