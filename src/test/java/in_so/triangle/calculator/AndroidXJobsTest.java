/*
 * Checks the grid of triangle kinds, the app-open ad on coming back to the foreground, and back on
 * the calculator, by driving the activities under Robolectric and reading started intents and
 * logs. The app-open checks compare the messages logged under the "AppOpenAdManager" tag in order,
 * so they depend on those exact texts.
 */
package in_so.triangle.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidXJobsTest {

    /**
     * The grid uses two columns and lists the four kinds in adapter order, each read through a
     * holder that setup has laid out. Tapping position 0 starts the calculator with item_Clicked
     * set to 0.
     */
    @Test
    public void gridShowsFourKindsInTwoColumnsAndKindZeroOpensTheCalculator() {
        Triangle grid = Robolectric.buildActivity(Triangle.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.tris_recyclerv);

        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.triItemName);
            titles.add(title.getText().toString());
        }
        assertEquals(List.of("Scalene Triangle", "Right Angle", "Isoceles", "Equilateral"), titles);

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(Triangle_Engineer.class.getName(), started.getComponent().getClassName());
        assertEquals(0, started.getIntExtra("item_Clicked", -1));
    }

    @Test
    public void comingToTheForegroundAsksTheAppOpenAdManagerToLoadThenShow() {
        // NOT_REQUIRED lets the ads load with no consent form in the way.
        RuntimeEnvironment.getApplication().getSharedPreferences("consentcore", Context.MODE_PRIVATE)
                .edit().putString("consent_status", "NOT_REQUIRED").commit();

        ActivityController<ExitScreen> screen = Robolectric.buildActivity(ExitScreen.class).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        // On the first start no ad is ready, so the manager only loads one.
        assertEquals(List.of("The app open ad is not ready yet.", "onAdLoaded."), appOpenLogs());

        screen.stop();
        // Stopping and idling a second sends the app to the background; starting again brings it
        // back, and the loaded ad is shown, dismissed and replaced by a new load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Will show ad.", "onAdDismissedFullScreenContent.", "onAdLoaded."),
                appOpenLogs().subList(2, 5));
    }

    @Test
    public void backOnTheCalculatorWithoutAnInterstitialFinishesIt() {
        // Only create runs; back must then finish the screen at once, with no ad shown first.
        Triangle_Engineer calculator = Robolectric.buildActivity(Triangle_Engineer.class,
                new Intent().putExtra("item_Clicked", 3)).create().get();

        calculator.getOnBackPressedDispatcher().onBackPressed();

        assertTrue(calculator.isFinishing());
    }

    /**
     * Collects the messages in logged order; ShadowLog keeps them for the whole test.
     */
    private static List<String> appOpenLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }
}
