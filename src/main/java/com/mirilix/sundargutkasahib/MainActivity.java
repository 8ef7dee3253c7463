/*
 * Splash screen that starts the app. It initializes MobileAds and the application-level ad setup,
 * and shows a progress bar tinted with accentColor. It then posts a SplashRunnable to run after
 * splashDelay milliseconds. Pressing back asks for confirmation before finishing.
 */
package com.mirilix.sundargutkasahib;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {
	int accentColor = Color.GREEN;
	/**
	 * 4000 ms, so the SplashRunnable runs about four seconds after onCreate.
	 */
	private final int splashDelay = 4000;
	ProgressBar progressBar;
	AdInitiate adInitiate;
	private Handler handler;
	private Runnable delayedRunnable;

	@Override
	public void onBackPressed() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
		alertDialogBuilder.setTitle("Closing App");
		alertDialogBuilder.setMessage("Are you sure you want to close this application?");
		alertDialogBuilder.setPositiveButton("Yes", new ExitClickListener(this));
		// A null listener means "No" just closes the dialog and the activity keeps running.
		alertDialogBuilder.setNegativeButton("No", null);
		alertDialogBuilder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MobileAds.initialize(this, getResources().getString(R.string.admob_key));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		progressBar = findViewById(R.id.progressBar);
		// Both the indeterminate and the progress drawables are tinted, so the bar shows
		// accentColor in either mode.
		progressBar.getIndeterminateDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
		progressBar.getProgressDrawable().setColorFilter(accentColor, PorterDuff.Mode.SRC_IN);
		// The cast requires the manifest's application class to be AdInitiate. Otherwise it throws
		// ClassCastException.
		adInitiate = ((AdInitiate) getApplication());
		adInitiate.initializeAds();
		adInitiate.requestAds();
		progressBar.setVisibility(View.VISIBLE);
		handler = new Handler();
		delayedRunnable = new SplashRunnable(this);
		// The Handler is created on the main thread, so the runnable also runs on the main thread
		// once the delay passes.
		handler.postDelayed(delayedRunnable, splashDelay);
	}
}
