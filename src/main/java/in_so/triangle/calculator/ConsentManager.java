package in_so.triangle.calculator;

import U1.c_2;
import U1.d_2;
import U1.e_2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Process-wide singleton; getInstance is not synchronized, so first use is expected on one thread.
 */
public final class ConsentManager {

    public interface ConsentCallback {

        /**
         * Called when the "ConsentManager" is done updating the consent details.
         *
         * @param error indicating what prevented the form from being requested.
         */
        void onResult(@Nullable e_2 error);
    }

    private static ConsentManager instance;
    private final c_2 consentInformation;

    /**
     * Only the context from the first call is used; pass the application context to avoid holding
     * an activity.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }
    public boolean canRequestAds() {
        return consentInformation.b();
    }

    /**
     * On success the consent form is loaded if needed, and the callback fires once the form
     * finishes; on failure it fires at once with the error.
     */
    public void requestConsentUpdate(Activity activity, final ConsentCallback callback) {
        d_2 params = new d_2.a_2().a();
        consentInformation.c(
                activity,
                params,
                () -> loadConsentForm(activity, callback),
                error -> notifyFormResult(callback, error));
    }
    public boolean isPrivacyOptionsRequired() {
        // True only when the consent SDK reports that privacy options must be offered, which
        // controls the menu entry.
        return consentInformation.a() == c_2.c_3.REQUIRED;
    }

    public void showPrivacyOptionsForm(Activity activity, U1.b_2.a_2 callback) {
        U1.f_2.c(activity, callback);
    }


    private ConsentManager(Context context) {
        consentInformation = U1.f_2.a(context);
    }
    private static void notifyFormResult(ConsentCallback callback, @Nullable e_2 error) {
        callback.onResult(error);
    }

    private static void loadConsentForm(Activity activity, ConsentCallback callback) {
        U1.f_2.b(activity, error -> notifyResult(callback, error));
    }

    private static void notifyResult(ConsentCallback callback, @Nullable e_2 error) {
        callback.onResult(error);
    }
}
