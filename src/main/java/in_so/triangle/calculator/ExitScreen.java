/*
 * Shows an exit screen that first resets three ad-related flags in the triangle_calc_share
 * preferences to false. It then plays an incoming and an outgoing text animation and finishes the
 * activity when the incoming one ends.
 */
package in_so.triangle.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ExitScreen extends AppCompatActivity {
	public String logTag = "control_center";
	TextView inView, outView;
	Animation animIn, animOut;
	int tapCount = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.exit_screen);
	    
	    SharedPreferences sharedPref = this.getSharedPreferences("triangle_calc_share", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sharedPref.edit();
		edit.putBoolean("triangle_interestial_extension", false);
		edit.putBoolean(PrefKeys.watchedInterstitialKey, false);
		edit.putBoolean(PrefKeys.watchedRewardedKey, false);
		// commit writes synchronously, so the reset flags are stored before either animation
		// starts.
		edit.commit();
	    
	    animIn = AnimationUtils.loadAnimation(this, R.anim.exit_in);
		animOut = AnimationUtils.loadAnimation(this, R.anim.exit_out);
		
		// Only animIn gets this listener, so the screen closes when the incoming text finishes,
		// whatever the state of the outgoing animation.
		Animation.AnimationListener aniListener = new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation anim) {
				Log.i(logTag, "X ended");
				finish();
			}
			@Override
			public void onAnimationRepeat(Animation arg0) {
			}
			@Override
			public void onAnimationStart(Animation arg0) {
			}
		};
		
		animIn.setAnimationListener(aniListener);
		inView = findViewById(R.id.exit_in_textview);
		inView.setAnimation(animIn);
		// The outgoing text animates alongside, but nothing waits for it to end.
		inView.startAnimation(animIn);
		
		
		outView = findViewById(R.id.exit_abort_textview);
		outView.setAnimation(animOut);
		outView.startAnimation(animOut);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
