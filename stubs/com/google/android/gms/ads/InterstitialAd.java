// Stand-in for the ads service's InterstitialAd, which is not served here. It reaches no network:
// every request loads on the next turn of the main looper, and a shown ad is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            loaded = true;
            adListener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Shows a loaded ad, which the viewer closes at once; does nothing otherwise.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            handler.post(() -> adListener.onAdClosed());
        }
    }
}
