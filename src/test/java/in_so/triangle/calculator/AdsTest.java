/*
 * Drives the app's screens under Robolectric to check how ads gate and follow them: the
 * rewarded-video unlock of locked triangle kinds, banners tracking their activity's lifecycle, the
 * splash app-open ad, the exit ads on back, and loads reaching their callbacks on the expected
 * thread. Most tests start a screen, call settle() so the ads-init threads end and their posted
 * work runs, then act and idle the main looper. State carries between steps through the
 * "consentcore" and "triangle_calc_share" preferences, which tests clear or seed before starting a
 * screen. Capture records what a load callback was handed and on which thread.
 */
package in_so.triangle.calculator;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adloader.AdLoadRunnable;
import adloader.AdLoader;
import adrequest.AdConfig;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.Gh;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.np;
import executors.ThreadPoolExecutors;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The ads, through the app's own screens and loaders. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * On a fresh start kind 1 is locked: declining the ask dialog starts nothing, and the
     * watch-video button only records the watched flag. A second fresh round accepts on kind 2,
     * and the calculator opens only after the ad's posted callbacks run, with both flags set. A
     * third round keeps those flags, so the rewarded button is hidden and kind 3 opens with no
     * dialog.
     */
    @Test
    public void lockedKindsAskForTheRewardedVideo() throws Exception {
        Triangle grid = startGrid();
        tapKind(grid, 1);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Watch Video to Unlock", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(grid).getNextStartedActivity());

        grid.findViewById(R.id.watchVideoBtn).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs().getBoolean("watched_rewardedvideo", false));
        assertNull(shadowOf(grid).getNextStartedActivity());

        // Clearing the app preferences drops the watched flag, so the next round starts locked
        // again.
        prefs().edit().clear().commit();
        grid = startGrid();
        tapKind(grid, 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A single task shows the ad but leaves its callbacks queued, so the calculator must not
        // have started yet.
        shadowOf(getMainLooper()).runOneTask(); // OK: the ad is shown, its callbacks posted
        assertNull(shadowOf(grid).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        assertTrue(prefs().getBoolean("btn_rewardedvideo", false));
        assertTrue(prefs().getBoolean("watched_rewardedvideo", false));
        assertKind(shadowOf(grid).getNextStartedActivity(), 2);

        // Resetting the shadow's dialog record lets the final assertNull prove that this round
        // showed no dialog.
        ShadowAlertDialog.reset();
        // The app preferences are not cleared here, so the flags set in the round above still
        // hold.
        grid = startGrid();
        assertEquals(View.GONE, grid.findViewById(R.id.RewardedAd).getVisibility());
        tapKind(grid, 3);
        assertKind(shadowOf(grid).getNextStartedActivity(), 3);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Seeding NOT_REQUIRED skips the consent form; settling between create and start makes the ads
     * init end before the first layout, and the rewarded button must still turn visible and the
     * ask still appear.
     */
    @Test
    public void theUnlockIsOfferedWhenTheAdsInitEndsBeforeTheFirstLayout() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("consentcore", Context.MODE_PRIVATE)
                .edit().putString("consent_status", "NOT_REQUIRED").commit();
        ActivityController<Triangle> controller = Robolectric.buildActivity(Triangle.class).create();
        settle();
        Triangle grid = controller.start().resume().visible().get();
        settle();

        assertEquals(View.VISIBLE, grid.findViewById(R.id.RewardedAd).getVisibility());
        tapKind(grid, 1);
        assertEquals("Watch Video to Unlock", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void bannersFollowTheirActivity() throws Exception {
        // Each screen puts its banner in a different container id.
        checkBanner(Robolectric.buildActivity(Triangle.class), R.id.banner_container);
        checkBanner(Robolectric.buildActivity(Triangle_Engineer.class, kind(3)), R.id.ad_container);
    }

    @Test
    public void splashShowsTheAppOpenAdThenTheGrid() throws Exception {
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        settle();
        // Idles to one millisecond short of 8 seconds after start: if setup and settle used 300 ms
        // of looper time, it idles 7699 ms, and no hand-over has happened yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(start + 7999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).runOneTask(); // the timer ends: the ad is shown
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle(); // the ad is dismissed
        assertEquals(Triangle.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitAdsFirst() throws Exception {
        Triangle grid = startGrid();
        grid.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        // 2100 ms is longer than the double-press window, so the next press counts as a first
        // press again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        grid.getOnBackPressedDispatcher().onBackPressed(); // too late: counts as a first press
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(grid).peekNextStartedActivity());
        grid.getOnBackPressedDispatcher().onBackPressed();
        assertNull(shadowOf(grid).peekNextStartedActivity()); // the exit ad shows first
        shadowOf(getMainLooper()).idle();
        Intent exit = shadowOf(grid).getNextStartedActivity();
        assertEquals(ExitScreen.class.getName(), exit.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with the two flags checks both are set while ignoring any other flags on the
        // intent.
        assertEquals(flags, exit.getFlags() & flags);

        Triangle_Engineer calc = Robolectric.buildActivity(Triangle_Engineer.class, kind(3)).setup().get();
        settle();
        calc.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(calc.isFinishing()); // its interstitial shows first
        shadowOf(getMainLooper()).idle();
        assertTrue(calc.isFinishing());
    }

    /**
     * A plain load must call back on the calling thread, with the collapsible extra folded into
     * the query string. With the two switches on, the load must call back on another thread; both
     * are reset in finally because they are static or singleton state that later tests share.
     */
    @Test
    public void adLoadsReachTheirCallbacks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        Capture direct = new Capture();
        AdLoader.load(context, new AdConfig("banner"), request, direct);
        assertEquals("format=banner&AdMobAdapter.collapsible=bottom", direct.query());
        assertSame(Thread.currentThread(), direct.thread);

        Capture background = new Capture();
        Gh.k.set(true);
        adclient.FeatureFlags.getInstance().setEnabled(Lg.hb, true);
        try {
            AdLoader.load(context, new AdConfig("interstitial"), request, background);
            // Waits on an empty task submitted to the same executor before the result is read.
            ThreadPoolExecutors.backgroundExecutor.submit(() -> { }).get();
        } finally {
            Gh.k.set(false);
            adclient.FeatureFlags.getInstance().setEnabled(Lg.hb, false);
        }
        assertEquals("format=interstitial&AdMobAdapter.collapsible=bottom", background.query());
        assertNotSame(Thread.currentThread(), background.thread);

        Capture runnable = new Capture();
        // With a null request the query holds only the format and the ad unit.
        new AdLoadRunnable(context, new AdConfig("native"), null, "unit-1", runnable).run();
        assertEquals("format=native&ad_unit=unit-1", runnable.query());

        Capture rewarded = new Capture();
        new rewarded.RewardedAdLoadRunnable(context, "unit-2", request, rewarded).run();
        assertEquals("ad_unit=unit-2&AdMobAdapter.collapsible=bottom", rewarded.query());
        Capture noUnit = new Capture();
        // An empty ad unit delivers no ad; the assertion after it checks the source recorded last.
        new rewarded.RewardedAdLoadRunnable(context, "", request, noUnit).run();
        assertNull(noUnit.ad.get());
        assertEquals("RewardedAd.load", np.c(context).getLastSource());
    }

    /**
     * The call must hand exactly the given target to the service, and complete the promise with a
     * null result.
     */
    @Test
    public void h1CallHandsTheTargetToTheService() {
        h1.a_2 service = new h1.a_2();
        f1.q_2 target = new f1.q_2();
        y1.j_2 promise = new y1.j_2();
        new h1.b_2(target).a(new h1.e_2(service), promise);
        assertEquals(Collections.singletonList(target), service.getTargets());
        assertTrue(promise.isComplete());
        assertNull(promise.getResult());
    }

    /** A load callback (of either kind) that keeps what it was handed, and on which thread. */
    private static class Capture extends rewarded.RewardedAdLoadCallback {
        /**
         * The callback may run on a background thread, so these fields are an AtomicReference and
         * a volatile for the test thread to see its writes.
         */
        final AtomicReference<Object> ad = new AtomicReference<>();
        volatile Thread thread;

        @Override
        public void onAdLoaded(Object loaded) {
            thread = Thread.currentThread();
            ad.set(loaded);
        }

        String query() {
            // Casts the delivered object to AdLoader to read its query string; a delivery of any
            // other type throws ClassCastException.
            return ((AdLoader) ad.get()).getQueryString();
        }
    }

    /**
     * Sets up the screen, expects exactly one AdView in the container, then checks that the banner
     * pauses and resumes with the activity and is destroyed with it.
     */
    private static void checkBanner(ActivityController<?> controller, int containerId) throws Exception {
        controller.setup();
        settle();
        ViewGroup container = controller.get().findViewById(containerId);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());
    }

    /** Starts the grid as on a first start, with no consent from an earlier start. */
    private static Triangle startGrid() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("consentcore", Context.MODE_PRIVATE)
                .edit().clear().commit();
        Triangle grid = Robolectric.buildActivity(Triangle.class).setup().get();
        settle();
        return grid;
    }

    private static void tapKind(Triangle grid, int kind) {
        RecyclerView kinds = grid.findViewById(R.id.tris_recyclerv);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so the grid
        // must already be laid out, as setup does.
        kinds.findViewHolderForAdapterPosition(kind).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static Intent kind(int kind) {
        return new Intent(RuntimeEnvironment.getApplication(), Triangle_Engineer.class)
                .putExtra("item_Clicked", kind);
    }

    private static void assertKind(Intent started, int kind) {
        assertEquals(Triangle_Engineer.class.getName(), started.getComponent().getClassName());
        // The default -1 makes a missing extra fail instead of reading as kind 0.
        assertEquals(kind, started.getIntExtra("item_Clicked", -1));
    }

    private static SharedPreferences prefs() {
        // The app's own preferences file, where the watched and rewarded flags are kept.
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("triangle_calc_share", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the threads the screens started (ads init) have ended. */
    private static void settle() throws InterruptedException {
        // Three rounds, because an idle can run tasks that start new threads, and those threads
        // can post work that needs another idle. Each thread carrying the "Thread-" prefix that
        // Java gives unnamed threads is joined for up to 5 s.
        for (int i = 0; i < 3; i++) {
            shadowOf(getMainLooper()).idle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("Thread-")) {
                    thread.join(5000);
                }
            }
        }
        // A last idle runs whatever the joined threads posted.
        shadowOf(getMainLooper()).idle();
    }
}
