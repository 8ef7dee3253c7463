/*
 * Checks DetailActivity's options menu and ads under Robolectric. Each menu test clicks an item on
 * a screen opened at row 0 and reads the intent that the activity started. The ad tests read the
 * banner's visibility and the interstitial's loaded state as the main looper is idled. Store links
 * are checked twice: once as market: addresses, and once after withOnlyABrowser leaves only the
 * web address resolvable.
 */
package com.mirilix.sundargutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DetailMenuTest {
	private static final String STORE = "https://play.google.com/store/apps/";
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
	private DetailActivity detail;

	@Before
	public void openText() {
		// Tracks are registered before opening because the screen prepares its row's track during
		// setup.
		Screens.registerTracks(60000);
		detail = Screens.openRow(0).get();
	}

	private Uri openedAddress(int menuItem) {
		// Each call consumes one intent from the shadow's queue of started activities.
		shadowOf(detail).clickMenuItem(menuItem);
		return shadowOf(detail).getNextStartedActivity().getData();
	}

	/** Leaves only a browser to take the menu's links, so the store links fall back to the web. */
	private static void withOnlyABrowser(String address) {
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), browser);
		// With checkActivities on, starting an intent that nothing resolves throws, as the market:
		// address now does.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
	}

	@Test
	public void backgroundMovesTheTaskBack() {
		Screens.clickButton(detail, "Background");
		assertTrue(shadowOf(detail).isTaskMovedToBack());
		assertEquals("App running in background", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateOpensTheStoreLink() {
		assertEquals("market://details?id=com.mirilix.sundargutkasahib", openedAddress(R.id.rate).toString());
	}

	@Test
	public void rateFallsBackToTheWeb() {
		String web = STORE + "details?id=com.mirilix.sundargutkasahib";
		withOnlyABrowser(web);
		assertEquals(web, openedAddress(R.id.rate).toString());
	}

	@Test
	public void shareOffersTheAppsNameAndAddress() {
		shadowOf(detail).clickMenuItem(R.id.share);
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		// Sharing goes through a chooser; the shared text sits inside its EXTRA_INTENT as the app
		// name, a blank line and the web store address.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Sundar Gutka Sahib\n\n" + STORE + "details?id=com.mirilix.sundargutkasahib",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void moreAppsOpensThePublishersSearch() {
		assertEquals("market://search?q=pub:ExamplePublisher", openedAddress(R.id.moreapps).toString());
	}

	@Test
	public void moreAppsFallsBackToTheWeb() {
		String web = STORE + "developer?id=ExamplePublisher";
		withOnlyABrowser(web);
		assertEquals(web, openedAddress(R.id.moreapps).toString());
	}

	@Test
	public void bannerShowsOnlyOnceLoaded() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("val", 0);
		DetailActivity created = Robolectric.buildActivity(DetailActivity.class, intent).create().get();
		View adver = created.findViewById(R.id.adver);
		// Only create() has run and the looper has not, so the banner has no ad yet and stays
		// GONE.
		assertEquals(View.GONE, adver.getVisibility());
		mainLooper.idle();
		assertEquals(View.VISIBLE, adver.getVisibility());
	}

	@Test
	public void closedInterstitialRequestsTheNext() {
		InterstitialAd ad = ReflectionHelpers.getField(detail, "interstitialAd");
		assertTrue(ad.isLoaded());
		// Showing the ad clears its loaded state; idling then lets the next one be requested and
		// loaded.
		detail.showInterstitialOnExit();
		assertFalse(ad.isLoaded());
		mainLooper.idle();
		assertTrue(ad.isLoaded());
	}

	@Test
	public void backClosesTheScreenWithOrWithoutAnAd() {
		InterstitialAd ad = ReflectionHelpers.getField(detail, "interstitialAd");
		boolean shown = false;
		boolean skipped = false;
		// Back sometimes shows the ad and sometimes skips it, so presses repeat, up to 100, until
		// both outcomes have been seen; every press must finish the screen either way.
		for (int press = 0; press < 100 && !(shown && skipped); press++) {
			detail.onBackPressed();
			assertTrue(detail.isFinishing());
			// A press that showed the ad leaves it unloaded; one that skipped it leaves it loaded.
			shown |= !ad.isLoaded();
			skipped |= ad.isLoaded();
			// Idling reloads a shown ad so that a later press can show it again.
			mainLooper.idle();
		}
		assertTrue(shown && skipped);
	}
}
