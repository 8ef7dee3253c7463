/*
 * Checks MainActivity's splash: its progress bar, the interstitial held by the AdInitiate
 * application, the hand-off to List as a fresh task, and the confirmation dialog on back. Time is
 * advanced on the shadow main looper to drive the splash delay and the ad's show and close.
 */
package com.mirilix.sundargutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

	private static void assertOpensListAsNewTask(Intent intent) {
		assertEquals(List.class.getName(), intent.getComponent().getClassName());
		// Exactly these two flags, so List replaces the splash's task and back cannot return to
		// it.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
	}

	@Test
	public void loadedAdIsShownAndListOpensWhenItCloses() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
		assertTrue(splash.adInitiate.isAdLoaded());

		// At 3.9 s the splash is still waiting, so its delay is longer than that.
		mainLooper.idleFor(Duration.ofMillis(3900));
		assertEquals(View.VISIBLE, splash.progressBar.getVisibility());
		// Running one task at a time stops as soon as the bar hides, when the ad has been shown;
		// List starts only once the remaining tasks run.
		while (splash.progressBar.getVisibility() == View.VISIBLE) {
			mainLooper.runOneTask();
		}
		assertFalse(splash.adInitiate.isAdLoaded());
		assertNull(shadowOf(splash).getNextStartedActivity());

		mainLooper.idle();
		assertOpensListAsNewTask(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void listOpensAtOnceWhenNoAdHasLoaded() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// A new, unloaded interstitial replaces the one that setup loaded, so the splash finds no
		// ad.
		splash.adInitiate.initializeAds();

		mainLooper.idleFor(Duration.ofSeconds(4));
		// With no ad, the bar turns INVISIBLE and List opens as soon as the delay ends.
		assertEquals(View.INVISIBLE, splash.progressBar.getVisibility());
		assertOpensListAsNewTask(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeClosing() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();

		splash.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Closing App",
				((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
		// The negative button only dismisses the dialog, and the activity keeps running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		mainLooper.idle();
		assertFalse(dialog.isShowing());
		assertFalse(splash.isFinishing());

		splash.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		mainLooper.idle();
		assertTrue(splash.isFinishing());
	}
}
