/*
 * Checks the app start under Robolectric: the splash hands over to the grid, and does so once when
 * ad consent is declined, and the exit screen clears the watched flags and finishes. The first
 * test sleeps in real time between looper idles so background threads can progress while posted
 * timers run.
 */
package in_so.triangle.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashHandsOverToTheGrid() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = null;
        // Up to 100 rounds of 10 ms sleep and 100 ms of looper time: at most 10 s of looper time
        // and about 1 s of real time before the test fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash did not hand over", next);
        assertEquals(Triangle.class.getName(), next.getComponent().getClassName());
    }

    /** A user who declines ad consent before the timer ends is still handed over, once. */
    @Test
    public void splashHandsOverOnceWhenAdConsentIsDeclined() {
        // consent_given set to false makes the splash show the consent dialog, which the negative
        // button then declines.
        RuntimeEnvironment.getApplication().getSharedPreferences("consentcore", Context.MODE_PRIVATE)
                .edit().putBoolean("consent_given", false).commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // 9 s of looper time covers the splash timer, so any hand-over has happened by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash did not hand over", next);
        assertEquals(Triangle.class.getName(), next.getComponent().getClassName());
        // A second started intent would mean that the decline and the timer each handed over.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void exitScreenClearsTheWatchedFlagsAndFinishesWhenItsAnimationEnds() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("triangle_calc_share", Context.MODE_PRIVATE);
        // Set before create, so the checks below prove that create itself clears them.
        prefs.edit().putBoolean("triangle_interestial_extension", true)
                .putBoolean("watched_secondinterestial", true)
                .putBoolean("watched_rewardedvideo", true).commit();

        ActivityController<ExitScreen> exit = Robolectric.buildActivity(ExitScreen.class).create();

        // With a default of true, a removed key would fail too, so the screen must store false.
        assertFalse(prefs.getBoolean("triangle_interestial_extension", true));
        assertFalse(prefs.getBoolean("watched_secondinterestial", true));
        assertFalse(prefs.getBoolean("watched_rewardedvideo", true));
        assertFalse(exit.get().isFinishing());
        // Only create has run so far, so the screen must not finish before it is shown; once
        // visible, its animation must have ended and the screen must be finishing.
        exit.start().resume().visible();
        assertTrue(exit.get().animIn.hasEnded());
        assertTrue(exit.get().isFinishing());
    }
}
