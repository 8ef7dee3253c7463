/*
 * Calls loadInterstitialAd on the DetailActivity each time an ad is closed, so every close starts
 * a new load.
 */
package com.mirilix.sundargutkasahib;

import com.google.android.gms.ads.AdListener;

class DetailAdListener extends AdListener {
    private final DetailActivity activity;

    DetailAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
