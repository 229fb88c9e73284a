package elnoren.studio.roadsurfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager.LayoutParams;

/**
 * Splash screen shown before the main activity is launched
 * 
 * 
 */
public class SplashScreenActivity extends Activity {
	Handler handler;
	Runnable launchTask;

	class LaunchMainTask implements Runnable {
		@Override
		public void run() {
			// Now launches the main activity
			startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
			// Finishing here keeps back from the main activity from returning to the splash.
			finish();
		}
	};

	/*** Back button precedence ***/
	@Override
	public void onBackPressed() {
		try {
			handler.removeCallbacks(launchTask);
		} catch (Exception e) {
		}
		// Kill process
		finish();
		// This ends the whole process, not only this activity.
		System.exit(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keep screen on while the splash is shown
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Maximize screen (fullscreen)
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.splash_act);

		/** Show splash for 4 seconds **/
		handler = new Handler();
		launchTask = new LaunchMainTask();
		// The main activity opens after 4000 ms unless back is pressed or the activity is
		// destroyed first, which removes this task.
		handler.postDelayed(launchTask, 4000);
	}

	/**
	 * Called when activity is destroyed
	 */
	@Override
	protected void onDestroy() {
		// A splash that is destroyed, say to be recreated, launches nothing; its successor does.
		handler.removeCallbacks(launchTask);
		System.gc();
		getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onStop();
	}

}
