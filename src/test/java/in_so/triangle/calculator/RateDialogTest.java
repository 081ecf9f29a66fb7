/*
 * Drives the rating dialog through back presses on the Triangle activity. A first back press shows
 * an exit toast, and a second press inside the wait starts ExitScreen. Once enough launches are
 * counted, a first press shows the dialog instead. The helpers idle the main looper after every
 * press and click, and they wait past the two-second window before a press that must count as a
 * first one. Each test checks which button stores the "rate_app" choice, which button goes on to
 * ExitScreen, and whether the dialog comes back.
 */
package in_so.triangle.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ratedialog.RatingDialog;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    private Triangle grid;

    @Before
    public void startGrid() {
        grid = Robolectric.buildActivity(Triangle.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theExitPressOnlyExitsAndALaterFirstPressOffersTheDialog() {
        back();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        back();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(ExitScreen.class.getName(), lastStarted().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns, so null here shows that the second
        // press started one activity only.
        assertNull(lastStarted());

        // After the exit pair, a press past the wait counts as a first press again, and this one
        // shows the dialog.
        Dialog dialog = firstBack();
        assertTrue(dialog instanceof RatingDialog);
        assertTrue(dialog.isShowing());
        assertEquals("No, Thanks", text(dialog, ratedialog.R.id.rating_negative_button));
        assertEquals("Rate App", text(dialog, ratedialog.R.id.rating_neutral_button));
        assertEquals("Later", text(dialog, ratedialog.R.id.rating_positive_button));
    }

    @Test
    public void noThanksStoresTheChoiceNeverAsksAgainAndGoesOnToTheExit() {
        click(dialog(), ratedialog.R.id.rating_negative_button);

        assertTrue(defaultPreferences().getBoolean("rate_app", false));
        assertEquals(ExitScreen.class.getName(), lastStarted().getComponent().getClassName());
        // A later first press brings no showing dialog, because the stored choice stops further
        // prompts.
        assertFalse(firstBack().isShowing());
    }

    @Test
    public void rateAppStoresTheChoiceAndDisablesTheDialog() {
        click(dialog(), ratedialog.R.id.rating_neutral_button);

        assertTrue(defaultPreferences().getBoolean("rate_app", false));
        // Unlike No, Thanks and Later, this button starts no activity from the grid.
        assertNull(lastStarted());
        assertFalse(firstBack().isShowing());
    }

    @Test
    public void laterGoesOnToTheExitAndKeepsTheDialogDue() {
        click(dialog(), ratedialog.R.id.rating_positive_button);

        assertFalse(defaultPreferences().getBoolean("rate_app", false));
        assertEquals(ExitScreen.class.getName(), lastStarted().getComponent().getClassName());
        assertTrue(firstBack().isShowing());
    }

    /** As getLaunchesUntilPrompt states it: 2 launches first, then every 5, "Later" ending each prompt. */
    @Test
    public void promptsAfterTheMinimumLaunchesAndThenEveryInterval() {
        List<Integer> prompts = new ArrayList<>();
        for (int launch = 1; launch <= 13; launch++) {
            // Each pass builds a fresh dialog as one launch would. The expected 3, 8, 13 means two
            // passes go by without a prompt, the third prompts, and then each prompt comes five
            // passes later: 3 + 5 = 8, 8 + 5 = 13.
            RatingDialog dialog = new RatingDialog.Builder(grid).setMinLaunches(2).setLaunchInterval(5).getDialog();
            dialog.show();
            if (dialog.isShowing()) {
                prompts.add(launch);
                // Later closes each prompt without storing rate_app, which would otherwise stop
                // all later prompts.
                click(dialog, ratedialog.R.id.rating_positive_button);
            }
        }
        assertEquals(List.of(3, 8, 13), prompts);
    }

    /** The first back press counts a launch; the next first press finds the dialog due. */
    private Dialog dialog() {
        back();
        return firstBack();
    }

    /** A back press once the two seconds for a second, exiting press have passed. */
    private Dialog firstBack() {
        // 2100 ms is just past the two-second window, so the press that follows is not taken as
        // the exiting second press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return back();
    }

    private Dialog back() {
        grid.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recently created dialog, which may be an older, dismissed one, so
        // callers check isShowing rather than null.
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a dialog button, forgetting what the back presses started before it. */
    private void click(Dialog dialog, int button) {
        // Each call removes one started intent; looping until null empties the queue, so
        // lastStarted afterwards sees only what the click started.
        while (shadowOf(grid).getNextStartedActivity() != null) {
            // drained
        }
        dialog.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call consumes the intent it returns, so a second call gives the next started intent or
     * null.
     */
    private Intent lastStarted() {
        return shadowOf(grid).getNextStartedActivity();
    }

    private SharedPreferences defaultPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(grid);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
