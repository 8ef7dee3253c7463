/*
 * Application subclass that owns one InterstitialAd; initializeAds creates it with the ad unit
 * from resources, and requestAds, isAdLoaded and showAd all act on that field, so initializeAds
 * must run first.
 */
package com.mirilix.sundargutkasahib;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The app's Application: holds the interstitial ad that the splash screen shows.
 */
public class AdInitiate extends Application {
	InterstitialAd interstitialAd;

	/**
	 * Each call replaces the held ad with a new, unloaded one.
	 */
	public void initializeAds() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
	}

	public void requestAds() {
		interstitialAd.loadAd(new AdRequest.Builder().build());
	}

	public boolean isAdLoaded() {
		return interstitialAd.isLoaded();
	}

	public void showAd() {
		interstitialAd.show();
	}
}
