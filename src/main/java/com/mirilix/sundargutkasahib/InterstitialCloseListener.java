/*
 * Once the splash interstitial closes, launches the List screen as a fresh task replacing the old
 * one, using the activity from the owning runnable.
 */
package com.mirilix.sundargutkasahib;

import android.content.Intent;

class InterstitialCloseListener extends com.google.android.gms.ads.AdListener {
    final SplashRunnable owner;

    InterstitialCloseListener(SplashRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        Intent launchListIntent = new Intent(owner.activity, List.class);
        launchListIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        owner.activity.startActivity(launchListIntent);
    }
}
