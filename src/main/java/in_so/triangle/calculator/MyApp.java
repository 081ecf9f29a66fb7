/*
 * Tracks the most recently started activity and shows an app open ad over it each time the process
 * lifecycle reaches ON_START. Activity callbacks record currentActivity, except while an ad is
 * showing, and the process observer's onStart asks the inner AppOpenAdManager to show. requestAd
 * and showAdWhenReady let screens start a load or a show with their own completion listener. The
 * manager holds the single loaded ad, its load time, and the loading and showing flags. It loads
 * another ad after each dismissed or failed show when consent allows requests.
 */
package in_so.triangle.calculator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class MyApp extends androidx.multidex.MultiDexApplication implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Created in onCreate; requestAd, showAdWhenReady, onActivityStarted and onStart all
     * dereference it, so they need onCreate to have run.
     */
    private AppOpenAdManager appOpenAdManager;
    /**
     * The activity from the last onActivityStarted outside an ad, or null until one starts; showAd
     * also loads with it when no ad is ready.
     */
    private Activity currentActivity;
    
    public interface OnShowAdCompleteListener {
    	/** Called when the ad show is complete. */
    	void onShowAdComplete();
    }
    

    public void requestAd(Activity activity) {
        appOpenAdManager.loadAd(activity);
    }


    /**
     * If an ad is already showing, the listener is never called. Otherwise it is called at once
     * when no fresh ad is loaded, or later, after the ad is dismissed or fails to show.
     */
    public void showAdWhenReady(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAd(activity, onShowAdCompleteListener);
    }


    @Override
    public void onCreate() {
    	super.onCreate();
        registerActivityLifecycleCallbacks(this);
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Must exist before any activity starts, since the activity and process callbacks below
        // use it.
        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override
    public void onActivityDestroyed(Activity activity) {}
    @Override
    public void onActivityPaused(Activity activity) {}
    @Override
    public void onActivityResumed(Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override
    public void onActivityStopped(Activity activity) {}
    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, activity starts are not recorded, so currentActivity keeps the
        // activity that was current before the ad.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /** Shows the app open ad, if one is loaded, over the current activity. */
    @Override
    public void onStart(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onStart(owner);
        // With no fresh ad loaded, this starts a load when consent allows, so a later foreground
        // entry can show it.
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }
    
    @Override
    public void onResume(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onResume(owner);
	}
    
    @Override
    public void onDestroy(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onDestroy(owner);
	}
    
    @Override
    public void onCreate(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onCreate(owner);
	}
    
    @Override
    public void onPause(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onPause(owner);
	}
    
    @Override
    public void onStop(LifecycleOwner owner) {
    	DefaultLifecycleObserver.super.onStop(owner);
	}
    
    /** Inner class that loads and shows app open ads. */
    private class AppOpenAdManager {
    	/**
    	 * Consent state taken with the application context; it is checked before every load that
    	 * showAd starts.
    	 */
    	private final ConsentManager consentManager;
    	private AppOpenAd appOpenAd = null;
    	/**
    	 * Set while a load request is outstanding, so loadAd does not start a second one.
    	 */
    	private boolean isLoading = false;

        /**
         * True from just before show until the dismissed or failed callback; read by
         * onActivityStarted and showAd.
         */
        private boolean isShowingAd = false;

        /** Keep track of the time an app open ad is loaded to ensure you don't show an expired ad. */
        private long loadTime = 0;
    	
    	public AppOpenAdManager() {
            consentManager = ConsentManager.getInstance(getApplicationContext());
        }

        /**
         * An ad counts only if it is loaded and less than 4 hours old, as computed by
         * isLoadTimeValid.
         */
        private boolean isAdAvailable() {
            return appOpenAd != null && isLoadTimeValid(4);
        }

        private void loadAd(Context c) {
        	// Returns without loading while a request is pending or the loaded ad is still fresh;
        	// an expired ad gets replaced by a new load.
        	if (isLoading || isAdAvailable()) {
        		return;
        	}

            // Set before the asynchronous load, so calls arriving before its callback are skipped.
            isLoading = true;
            AppOpenAd.load(
            		c,
                    "YOUR_AD_UNIT_ID",
                    new AdRequest.Builder()
                            .build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object ad) {
                        	// Forwards the untyped callback to the typed overload below.
                        	onAdLoaded((AppOpenAd) ad);
                        }

                        public void onAdLoaded(AppOpenAd ad) {
                        	appOpenAd = ad;
                        	isLoading = false;
                            // Wall-clock time of the load, which isLoadTimeValid compares against.
                            loadTime = (new Date()).getTime();

                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        	// Cleared on failure, so the next showAd without an ad can try again.
                        	isLoading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

	    private boolean isLoadTimeValid(long hours) {
	        long dateDifference = (new Date()).getTime() - loadTime;
	        // For hours = 4 the limit is 4 × 3600 × 1000 = 14,400,000 ms. An ad loaded 3 hours ago
	        // (10,800,000 ms) passes; one loaded 5 hours ago does not.
	        return dateDifference < (hours * 3600) * 1000;
	    }

        private void showAdIfAvailable(final Activity activity) {
            // The empty listener means nothing follows the show, and the current screen simply
            // stays.
            showAd(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        private void showAd(final Activity activity, final OnShowAdCompleteListener onShowAdCompleteListener) {
        	// Leaves the current ad alone and does not call the listener, so the caller's
        	// completion step does not run for this request.
        	if (isShowingAd) {
        		Log.d("AppOpenAdManager", "The app open ad is already showing.");
        		return;
        	}

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
                // The caller continues right away, and the load that follows uses currentActivity
                // rather than the activity passed in.
                onShowAdCompleteListener.onShowAdComplete();
                if (consentManager.canRequestAds()) {
                    loadAd(currentActivity);
                }
                return;
            }

            Log.d("AppOpenAdManager", "Will show ad.");

            // Installed before show, so that a dismissal or a show failure clears the ad and the
            // flag, notifies the listener and reloads.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenAdManager.this.appOpenAd = null;
                            isShowingAd = false;

                            Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");

                            // The listener runs after isShowingAd is reset, so a show it requests
                            // is not refused as already showing.
                            onShowAdCompleteListener.onShowAdComplete();
                            if (consentManager.canRequestAds()) {
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Set the reference to null so isAdAvailable() returns false.
                            
                            AppOpenAdManager.this.appOpenAd = null;
                            isShowingAd = false;  

                            Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            if (consentManager.canRequestAds()) {
                                loadAd(activity);
                            }
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // Set before show, so any showAd or onActivityStarted during the ad sees it as
            // showing.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }
}
