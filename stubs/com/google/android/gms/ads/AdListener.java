// Stand-in for the ads service's AdListener, which is not served here.
package com.google.android.gms.ads;

/**
 * Told of an ad's events; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
