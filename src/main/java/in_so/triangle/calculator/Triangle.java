/*
 * Main screen that lists four triangle types in a two-column grid and serves the app's ads.
 * Tapping the first item always opens Triangle_Engineer; the other three may first ask for a
 * rewarded interstitial until a preferences flag records that a reward was earned. Ads are gated
 * by consent: onCreate requests a consent update, and ad startup runs once on a background thread.
 * It then loads the banner, the rewarded ad and an exit interstitial. A first back press offers a
 * rate dialog, and a second press within two seconds shows the exit ad or goes straight to
 * ExitScreen.
 */
package in_so.triangle.calculator;

import consent.ConsentError;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class Triangle extends AppCompatActivity implements TriangleAdapter.OnItemClickListener, View.OnClickListener {
    RecyclerView recyclerView;
    String gammaSymbol = "&gamma;"; // String for creating symbols in html
    String alphaSymbol = "&#945;"; // String for creating symbols in html
    String betaSymbol = "&#946;"; // String for creating symbols in html
    boolean backPressedOnce = false;
    RelativeLayout adContainer;
    Button watchVideoButton;
    /**
     * Descriptions are HTML fragments rendered with Html.fromHtml, so entities like &#8800; become
     * symbols; the integers are drawable resource ids passed as they stand.
     */
    TriangleItem[] triangleItems = {
            new TriangleItem(
                    "Scalene Triangle",
                    "a &#8800; b &#8800; c <br/> &#945;&#8800; &#946; &#8800; "+gammaSymbol,R.drawable.scalene_triangle
            ),
            new TriangleItem(
                    "Right Angle",
                    "One angel = 90",
                    R.drawable.right_triangle
            ),
            new TriangleItem(
                    "Isoceles",
                    "2 angels and 2 sides <br/> are equal",
                    R.drawable.isosceles_triangle
            ),
            new TriangleItem(
                    "Equilateral",
                    "a = b = c<br/> &#945; = &#946; = "+gammaSymbol,
                    R.drawable.equilateral_triangle
            )
    };
    int itemCount = 0, columnCount = 0;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    boolean  isActive = true;
    int pendingRequest = 0;
    boolean isLoading = false;
    /**
     * Row position saved by openItemOrReward while the reward dialog is up; it is opened after the
     * ad is dismissed, or at once if no ad is ready.
     */
    int pendingItem = 0;
    /**
     * Set true only when the ad is shown from the reward dialog, so dismissing it opens
     * pendingItem. The watch-video button clears it, so that path opens nothing.
     */
    boolean rewardPending = false;
    /**
     * Refreshed from preferences in loadInterstitialAd. When true, no rewarded ad is loaded and
     * items open directly.
     */
    boolean rewardUnlocked = false;
    /**
     * startMobileAdsInit is reached from onCreate and again from the consent callback; this flag
     * lets only the first call start initialization.
     */
    private final AtomicBoolean adInitStarted = new AtomicBoolean(false);
    /**
     * Shared by onLayoutReady and loadAdsIfReady so the banner loads whichever of layout and ad
     * initialization finishes last.
     */
    private final AtomicBoolean bannerRequested = new AtomicBoolean(false);
    private ConsentManager consentManager;
    private FrameLayout bannerContainer;
    private AdView bannerAd;
    /**
     * One-shot exit ad. It is cleared after it shows, fails to show, or fails to load, and
     * showExitAd then opens ExitScreen directly.
     */
    private InterstitialAd exitAd;
    InterstitialAdLoadCallback exitAdCallback =
            new InterstitialAdLoadCallback() {
                public void onLoaded(@NonNull InterstitialAd ad) {
                    exitAd = ad;
                    exitAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent();
                            // NEW_TASK together with CLEAR_TASK clears the current task before
                            // ExitScreen starts, so back cannot return to this screen.
                            startActivity(new Intent(Triangle.this, ExitScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));                            exitAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            super.onAdFailedToShowFullScreenContent(adError);
                            exitAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            super.onAdShowedFullScreenContent();
                            // Cleared as soon as it shows so it is not shown twice. The dismissal
                            // callback on the ad object still starts ExitScreen afterwards.
                            exitAd = null;
                        }
                    });
                }

                // The untyped callback receives the ad as Object; it is cast and handed to
                // onLoaded, which stores it and attaches the full-screen callbacks.
                @Override
                public void onAdLoaded(Object ad) {
                    onLoaded((InterstitialAd) ad);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    exitAd = null;
                }
            };

    /**
     * Turns the container width from pixels to dp for the adaptive banner. Before layout the width
     * is 0, so the full screen width is used instead. Example: 1080 px at density 2.75 gives
     * 392.7, truncated to 392 dp.
     */
    private AdSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        float density = metrics.density;
        float width = bannerContainer.getWidth();
        if (width == 0f) {
            width = metrics.widthPixels;
        }
        int adWidth = (int) (width / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void startMobileAdsInit() {
        if (adInitStarted.getAndSet(true)) {
            return;
        }
        // initialize is called off the main thread. loadAdsIfReady is posted back to the UI thread
        // once initialize returns, not from onInitComplete.
        new Thread(
                () -> {
                    MobileAds.initialize(this, Triangle::onInitComplete);
                    runOnUiThread(Triangle.this::loadAdsIfReady);
                })
                .start();
    }

    private static void onInitComplete(InitializationStatus status) {
        // Adapter initialization completed.
    }

    /**
     * The banner loads here only after the layout listener has fired; otherwise onLayoutReady
     * loads it itself once layout happens. The rewarded and exit ads need no layout.
     */
    private void loadAdsIfReady() {
        // The flag is true only if a layout pass has already happened. Otherwise onLayoutReady
        // loads the banner later, because by then canRequestAds is true.
        if (bannerRequested.get()) {
            loadBannerAd();
        }
        loadInterstitialAd();
        // The exit interstitial uses its own unit id and reports to exitAdCallback, which keeps
        // the loaded ad for showExitAd.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), new AdRequest.Builder().build(), exitAdCallback);
    }

    private void onConsentInfoUpdated(@Nullable ConsentError consentError) {
        // An update error is only logged. The checks below still run, so ads start whenever
        // canRequestAds reports true.
        if (consentError != null) {
            Log.w("MyActivity", String.format("%s: %s", consentError.getCode(), consentError.getMessage()));
        }

        if (consentManager.canRequestAds()) {
            startMobileAdsInit();
        }

        if (consentManager.isPrivacyOptionsRequired()) {
            // Makes the options menu be rebuilt through onCreateOptionsMenu.
            invalidateOptionsMenu();
        }
    }

    /**
     * The global layout listener fires on every layout pass; getAndSet lets only the first pass
     * through. The flag stays set even when consent is missing, so loadAdsIfReady can load the
     * banner once initialization ends.
     */
    private void onLayoutReady() {
        if (bannerRequested.getAndSet(true)) {
            return;
        }

        if (consentManager.canRequestAds()) {
            loadBannerAd();
        }
    }

    private void showConsentError(@Nullable ConsentError consentError) {
        if (consentError != null) {
            Toast.makeText(Triangle.this, consentError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call destroys and replaces any previous banner view in the container; the extras
     * request a collapsible banner anchored at the bottom.
     */
    private void loadBannerAd() {
        // Loading can happen twice, from onLayoutReady and from loadAdsIfReady; the old view is
        // destroyed before being replaced.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        bannerAd.setAdSize(computeAdSize());

        // Emptying the container first leaves only the new banner inside it.
        bannerContainer.removeAllViews();
        bannerContainer.addView(bannerAd);

        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        bannerAd.loadAd(adRequest);
    }

    private void showRateDialog() {
        // rate dialog
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        new ratedialog.RatingDialog.Builder(this)
                .setMinLaunches(1)
                .setLaunchInterval(1)
                .setIcon(true, ContextCompat.getDrawable(this, R.mipmap.ic_launcher))
                .setNegativeButton("No, Thanks", new ratelisteners.OnNegativeClickListener() {
                    @Override
                    public void onNegativeClick() {
                        // "No, Thanks" records rate_app and then proceeds to exit. "Rate App"
                        // records the flag only. "Later" proceeds to exit without recording
                        // anything.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("rate_app", true);
                        // commit writes synchronously, so the flag is stored before the exit flow
                        // starts.
                        editor.commit();
                        showExitAd();
                    }
                })
                .setNeutralButton("Rate App", new ratelisteners.OnNeutralClickListener() {
                    @Override
                    public void onNeutralClick() {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("rate_app", true);
                        editor.commit();
                    }
                })
                .setPositiveButton("Later", new ratelisteners.OnPositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        showExitAd();
                    }
                })
                .getDialog()
                .show();
    }

    @Override
    public void onItemClick(TriangleItem item, int position) {
        // Position 0 is never gated. Positions 1 to 3 may be gated, and any other position is
        // ignored.
        if(position == 0){
            Intent intent = new Intent(this, Triangle_Engineer.class);
            intent.putExtra("item_Clicked", position);
            startActivity(intent);
        }else if (position == 1 || position == 2 ||position == 3){
            openItemOrReward(position);
        }
    }
    public void showExitAd(){

        // The exit ad or screen is shown only while the app process is at least STARTED. In the
        // background the press only logs, and nothing opens.
        if (androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED))
        {

            if (exitAd != null) {
                exitAd.show(Triangle.this);
            }
            else {
                startActivity(new Intent(Triangle.this, ExitScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }

        else {
            Log.d("AppInBackground", "App Is In Background Ad Is Not Going To Show");
        }



    }

    /**
     * Rewarded interstitial used to unlock items. It is null until a load succeeds and becomes
     * null again once shown.
     */
    private RewardedInterstitialAd interstitialAd;
    /**
     * Despite its name, this loads the rewarded interstitial. It also sets prefs and prefsEditor,
     * which rewardCallback writes through. A reward can only follow a load made here, so the
     * editor is set by then.
     */
    public void loadInterstitialAd(){
        prefs = Triangle.this.getSharedPreferences(PrefKeys.prefsName, MODE_PRIVATE);
        prefsEditor = prefs.edit();
        rewardUnlocked = prefs.getBoolean(PrefKeys.watchedRewardedKey, false);
        // Once the watched flag is stored, no rewarded ad is loaded and adContainer stays hidden.
        if (!rewardUnlocked) {
            RewardedInterstitialAd.load(
                    this,
                    getResources().getString(R.string.rewardAdd_id),
                    new AdRequest.Builder().build(),
                    new RewardedInterstitialAdLoadCallback() {
                        public void onLoaded(@NonNull RewardedInterstitialAd ad) {
                            interstitialAd = ad;
                            interstitialAd.setFullScreenContentCallback(interstitialCallback);
                            // The watch-video area becomes visible only when an ad is ready to
                            // show.
                            adContainer.setVisibility(View.VISIBLE);
                            Log.e("Triangle", "onAdLoaded");

                        }

                        @Override
                        public void onAdLoaded(Object ad) {
                            onLoaded((RewardedInterstitialAd) ad);
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Log.e("Triangle", "onAdFailedToLoad");
                        }
                    });
        }
    }
    FullScreenContentCallback interstitialCallback =
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // Only dialog-started viewings open an item. Opening happens on dismissal,
                    // after the reward callback has stored the flags.
                    if (rewardPending) {
                        openEngineerScreen(pendingItem);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    adContainer.setVisibility(View.GONE);
                    // The later call wins, leaving the container invisible while it keeps its
                    // layout space.
                    adContainer.setVisibility(View.INVISIBLE);
                    // Dropped after showing and not reloaded here. Later taps find it null and
                    // open items directly.
                    interstitialAd = null;
                }
            };

    public void openEngineerScreen(int position){
        Intent intent = new Intent(this, Triangle_Engineer.class);
        intent.putExtra("item_Clicked", position);
        startActivity(intent);
    }
    /**
     * OK shows the ad with rewardPending set, or opens the pending item at once if the ad is gone
     * by then. Cancel opens nothing.
     */
    public void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Triangle.this);
        builder.setTitle("Watch Video to Unlock");

        // Setting Dialog Message

        builder.setMessage("To unlock this feature, Watch a small video just Once?");

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (interstitialAd != null) {
                            rewardPending = true;
                            interstitialAd.show(Triangle.this, rewardCallback);
                        } else {
                            openEngineerScreen(pendingItem);
                        }
                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }
    /**
     * Stores both reward flags with a synchronous commit. rewardUnlocked itself is refreshed only
     * by the next loadInterstitialAd.
     */
    OnUserEarnedRewardListener rewardCallback =
            new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    prefsEditor.putBoolean(PrefKeys.rewardedButtonKey, true);
                    prefsEditor.putBoolean(PrefKeys.watchedRewardedKey, true);
                    prefsEditor.commit();
                }
            };
    /**
     * Example: nothing unlocked and an ad loaded, tapping position 2 saves 2 and shows the dialog.
     * If the flag is set or no ad has loaded, position 2 opens at once.
     */
    public void openItemOrReward(int position) {
        if (rewardUnlocked || interstitialAd == null) {
            openEngineerScreen(position);
        } else {
            pendingItem = position;
            showRewardDialog();
        }
    }
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The rewarded-ad container and the button share one handler. It shows the ad with no
        // pending item, so a reward is stored but nothing opens on dismissal.
        if (id == R.id.RewardedAd || id == R.id.watchVideoBtn) {
            rewardPending = false;
            if (interstitialAd != null) {interstitialAd.show(this, rewardCallback);
            }
        }
    }
    OnBackPressedCallback backPressCallback =
            new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // A second press exits; the rate dialog, whose own buttons lead to the exit,
                    // is offered on a first press only, so it never opens beside the exit.
                    if (backPressedOnce) {
                        showExitAd();
                        return;
                    }
                    showRateDialog();
                    backPressedOnce = true;
                    Toast.makeText(Triangle.this, "Press Back again to Exit.", Toast.LENGTH_SHORT).show();
                    // The flag resets after 2000 ms, so a second press counts as exit only within
                    // two seconds of the first.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> backPressedOnce = false, 2000);
                }
            };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_main_copy);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // Change hamburger and dropdown arrow color
        Drawable icon = toolbar.getNavigationIcon();
        if (icon != null) {
            icon.setColorFilter(
                    new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.bottom_color), PorterDuff.Mode.SRC_IN));
        }

        Drawable overflowIcon = toolbar.getOverflowIcon();
        overflowIcon.setColorFilter(
                new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.bottom_color), PorterDuff.Mode.SRC_IN));

        // Views that ad callbacks touch are looked up before any ad work starts. The banner needs
        // bannerContainer, and the rewarded ad's onLoaded needs adContainer.
        bannerContainer = findViewById(R.id.banner_container);
        recyclerView = findViewById(R.id.tris_recyclerv);
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);

        adContainer = findViewById(R.id.RewardedAd);
        watchVideoButton = findViewById(R.id.watchVideoBtn);
        adContainer.setOnClickListener(this);
        watchVideoButton.setOnClickListener(this);
        consentManager = ConsentManager.getInstance(getApplicationContext());
        // Consent results arrive through onConsentInfoUpdated, which may start ad initialization.
        consentManager.requestConsentUpdate(this, consentError -> onConsentInfoUpdated(consentError));

        // Checked at once too, so consent already granted lets ads start without waiting for the
        // update result.
        if (consentManager.canRequestAds()) {
            startMobileAdsInit();
        }

        // Never removed; onLayoutReady's flag turns every later layout pass into a no-op.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(Triangle.this::onLayoutReady);
        TriangleAdapter ta = new TriangleAdapter(this,triangleItems,this);

        // Two columns, so the four items fill two rows.
        GridLayoutManager gridLayout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayout);
        // 1 is DividerItemDecoration.VERTICAL, which draws dividers between rows.
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this, 1);
        itemDecorator.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider));
        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setAdapter(ta);
    }

    /** Called on menu creation. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actions, menu);
        return true;
    }



    /** Called when an option item has been selected. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the privacy item is handled here; any other item goes to the default handling.
        if (item.getItemId() != R.id.privacy_setting) {
            return super.onOptionsItemSelected(item);
        }

        // A form error is shown as a short toast; a null error shows nothing.
        consentManager.showPrivacyOptionsForm(this, formError -> showConsentError(formError));

        return true;
    }

    /** Called on app resume. */
    @Override
    protected void onResume() {
        super.onResume();
        // The banner exists only after loadBannerAd has run, so each lifecycle call checks for
        // null.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    /** Called on app pause. */
    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    /** Called on app destroy. */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
