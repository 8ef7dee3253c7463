/*
 * When run, hides the progress bar and shows the interstitial if it is loaded, leaving navigation
 * to InterstitialCloseListener on close. With no loaded ad, it opens List directly as a new task
 * that clears the old one.
 */
package com.mirilix.sundargutkasahib;

import android.content.Intent;
import android.view.View;

class SplashRunnable implements Runnable {
    final MainActivity activity;

    SplashRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressBar.setVisibility(View.INVISIBLE);
        if (activity.adInitiate.isAdLoaded()) {
            activity.adInitiate.showAd();
            activity.adInitiate.interstitialAd.setAdListener(new InterstitialCloseListener(this));
        } else {
            Intent launchListIntent = new Intent(activity, List.class);
            launchListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(launchListIntent);
        }
    }
}
