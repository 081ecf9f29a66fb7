/*
 * Checks consent behaviour under Robolectric. A consent update reports through its callback and
 * leaves a state that a newly built ConsentManager still reports. The privacy menu item shows a
 * toast when no privacy options are required, the consent form answers at once when ads can
 * already be requested, and a system property turns on debug settings. Each test idles the main
 * looper by hand, so callbacks posted there run only at that point.
 */
package in_so.triangle.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import consent.ConsentError;
import consent.ConsentHelper;
import consent.DebugSettings;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void consentUpdateCallsBackAndIsReadByTheNextStart() {
        Activity activity = Robolectric.buildActivity(ExitScreen.class).create().get();
        ConsentManager consent = ConsentManager.getInstance(RuntimeEnvironment.getApplication());
        List<ConsentError> results = new ArrayList<>();

        assertFalse(consent.canRequestAds());
        consent.requestConsentUpdate(activity, results::add);
        // Runs what the update posted to the main looper; without it the result list would still
        // be empty when checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertNull(results.get(0));
        assertTrue(consent.canRequestAds());
        assertFalse(consent.isPrivacyOptionsRequired());
        // Drops the singleton by reflection, so the next getInstance builds a new manager;
        // canRequestAds still being true shows the consent result outlives the instance.
        TestMyApp.forgetConsentManager();
        assertTrue(ConsentManager.getInstance(RuntimeEnvironment.getApplication()).canRequestAds());
    }

    @Test
    public void privacySettingsShowTheErrorWhenNoPrivacyOptionsAreRequired() {
        Triangle grid = Robolectric.buildActivity(Triangle.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        shadowOf(grid).clickMenuItem(R.id.privacy_setting);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Privacy options form is not required.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentFormAnswersAtOnceWithNullWhenAdsCanAlreadyBeRequested() {
        Activity activity = Robolectric.buildActivity(ExitScreen.class).create().get();
        // An update comes first, so that ads can already be requested when the form is asked for.
        ConsentManager.getInstance(activity).requestConsentUpdate(activity, error -> { });
        shadowOf(Looper.getMainLooper()).idle();
        List<ConsentError> results = new ArrayList<>();

        // No looper idle follows this call, so the single null result must arrive during the call
        // itself.
        ConsentHelper.loadConsentForm(activity, results::add);

        assertEquals(1, results.size());
        assertNull(results.get(0));
    }

    @Test
    public void debugSettingsBuildThroughTheDebugFlagAndTheDeviceHash() {
        DebugSettings settings = new DebugSettings.Builder(RuntimeEnvironment.getApplication()).build();
        assertFalse(settings.isDebugDevice());
        assertEquals(0, settings.getDebugGeography());

        // Cleared in finally because a system property lasts for the whole JVM and would make
        // later tests see a debug device.
        System.setProperty("consentcore.debug", "true");
        try {
            assertTrue(new DebugSettings.Builder(RuntimeEnvironment.getApplication()).build().isDebugDevice());
        } finally {
            System.clearProperty("consentcore.debug");
        }
    }
}
