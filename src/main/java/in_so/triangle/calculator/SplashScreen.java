/*
 * Plays two image animations while an 8-second timer and a consent update run side by side. When
 * the timer ends, it asks MyApp to show an app open ad, and that ad's completion listener launches
 * Triangle. The consent callback sets navigated, starts ad setup once requests are allowed, and
 * launches if the timer is already done. launchTriangle's isLaunching flag lets only the first of
 * these paths start the screen, and adStarted keeps ad setup to a single run.
 */
package in_so.triangle.calculator;

import consent.ConsentError;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class SplashScreen extends AppCompatActivity {
	public String logTag = "disease";
	boolean isLaunching = false;
	ImageView logoView, titleView;
	Animation animIn, animOut;
	boolean logoAnimationEnded = false, titleAnimationEnded = false, isFinished = false;
	private ConsentManager consentManager;
	
	/**
	 * Keeps MobileAds setup to one run, since onCreate and onConsentUpdated can both call
	 * initializeAds.
	 */
	private final AtomicBoolean	adStarted	= new AtomicBoolean(false);
	/**
	 * Set by the first consent update; after that, the timer's ad listener launches regardless of
	 * consent.
	 */
	private final AtomicBoolean	navigated	= new AtomicBoolean(false);
	
	/**
	 * Whole seconds left, rounded up by onTick and zeroed by onFinish; onConsentUpdated reads it
	 * to see whether the timer is done.
	 */
	private long secondsRemaining;
	private CountDownTimer splashTimer;

	private void startSplashTimer(long duration) {
		splashTimer = new CountDownTimer(duration, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// E.g. 7,400 ms left gives toSeconds 7, plus 1 = 8, so a partial second counts as
				// a whole one.
				secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1;
			}
			
			@Override
			public void onFinish() {
				secondsRemaining = 0;
				((MyApp) getApplication()).showAdWhenReady(SplashScreen.this, new MyApp.OnShowAdCompleteListener() {
					@Override
					public void onShowAdComplete() {
						// Once the consent update has returned, the timer path launches even without
						// ad consent; before that, only with consent stored from an earlier session.
						if (consentManager.canRequestAds() || navigated.get()) {
							launchTriangle();
						}
					}
				});
			}
		}.start();
	}
	
	private void initializeAds() {
		// getAndSet returns the earlier value, so only the first caller goes on.
		if(adStarted.getAndSet(true)){
			return;
		}
		MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
		// MobileAds.initialize runs off the UI thread; the app open ad request is then posted back
		// to the UI thread.
		new Thread(this::initializeMobileAds).start();
	}
	
	private static void onInitComplete(InitializationStatus initializationStatus){}

	private void initializeMobileAds() {
		MobileAds.initialize(this, SplashScreen::onInitComplete);
		runOnUiThread(this::requestAppOpenAd);
	}
	
	private void requestAppOpenAd() {
		((MyApp) getApplication()).requestAd(this);
	}
	
	private void onConsentUpdated(ConsentError error) {
		if(error != null) {
			Log.w("SplashActivity", String.format("%s: %s",
			error.getCode(), error.getMessage()));
		}
		// getAndSet returns false on the first update, so that call does not launch here; it only
		// sets the flag the timer's listener reads.
		if(navigated.getAndSet(true)) {
			launchTriangle();
		}
		if(consentManager.canRequestAds()) {
			initializeAds();
		}
		if (secondsRemaining <= 0) {
			// Launches here when the timer has already finished, since its listener may have run
			// without consent and not launched.
			launchTriangle();
		}	
	}
	
	public void launchTriangle() {
		// The timer and the consent update can both get here; only the first starts the screen.
		if (isLaunching) {
			return;
		}
		isLaunching = true;
		startActivity(new Intent(this, Triangle.class));
	}
	
	@Override
	protected void onDestroy() {
		// A splash left before its eight seconds launches nothing later.
		splashTimer.cancel();
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.splash_screen);
	    // Started before the consent request, so the eight seconds run alongside it.
	    startSplashTimer(8000);
	    consentManager = ConsentManager.getInstance(getApplicationContext());
		consentManager.requestConsentUpdate(this,  this::onConsentUpdated);
		// Consent stored in an earlier session lets ad setup begin without waiting for the update
		// callback.
		if(consentManager.canRequestAds()){
			initializeAds();
		}
	    animIn = AnimationUtils.loadAnimation(this, R.anim.x_anim_in);
		animOut = AnimationUtils.loadAnimation(this, R.anim.y_anim_out);
		
		Animation.AnimationListener aniListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation anim) {
				logoAnimationEnded = true;
				Log.i(logTag, "X ended");
				
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		};
		
		Animation.AnimationListener aniListener2 = new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation anim) {
				titleAnimationEnded = true;
				Log.i(logTag, "Y ended");
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		}; 

		// These listeners only record that each animation ended and log it.
		animIn.setAnimationListener(aniListener);
		animOut.setAnimationListener(aniListener2);

		logoView = findViewById(R.id.image_view_logo);
		titleView = findViewById(R.id.image_view_name);

		logoView.setAnimation(animIn);
		titleView.setAnimation(animOut);
		
		logoView.startAnimation(animIn);
		titleView.startAnimation(animOut);
	}
}
