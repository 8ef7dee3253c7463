/*
 * Drives DetailActivity's audio controls under Robolectric, where ShadowMediaPlayer plays each
 * track for the duration registered before the screen opens. Time is made to pass by idling the
 * shadow main looper, so posted progress updates and completion handling run. Each test opens a
 * row through Screens and acts on buttons, the seek bar, focus callbacks or the lifecycle. It then
 * checks the player, the time labels and the play and pause buttons.
 */
package com.mirilix.sundargutkasahib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	private final ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());

	@Before
	public void registerTracks() {
		// Every track lasts 90000 ms, so the duration label reads 01:30 and a 91 s idle runs past
		// the end.
		Screens.registerTracks(90000);
	}

	/**
	 * The play and pause buttons exclude each other: one is VISIBLE and the other GONE.
	 */
	private static void assertPlayButtonShown(DetailActivity detail, boolean shown) {
		assertEquals(shown ? View.VISIBLE : View.GONE, detail.findViewById(R.id.ButtonPlayStop).getVisibility());
		assertEquals(shown ? View.GONE : View.VISIBLE, detail.findViewById(R.id.media_pause).getVisibility());
	}

	private void touch(View view) {
		// One ACTION_DOWN is enough because the seek listener acts on any touch; idling afterwards
		// runs whatever the touch posted.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		mainLooper.idle();
	}

	@Test
	public void playFollowsTheTrackAndPausePausesIt() {
		DetailActivity detail = Screens.openRow(1).get();
		assertEquals("01:30", detail.durationView.getText().toString());

		detail.findViewById(R.id.ButtonPlayStop).performClick();
		assertTrue(detail.mediaPlayer.isPlaying());
		assertPlayButtonShown(detail, false);
		// 61 s of looper time gives a position of 61000 ms, shown as 01:01; the seek bar's
		// progress is also in milliseconds.
		mainLooper.idleFor(Duration.ofSeconds(61));
		assertEquals("01:01", detail.currentTimeView.getText().toString());
		assertEquals(61000, ((SeekBar) detail.findViewById(R.id.seek)).getProgress());

		detail.findViewById(R.id.media_pause).performClick();
		assertFalse(detail.mediaPlayer.isPlaying());
		assertPlayButtonShown(detail, true);
	}

	@Test
	public void lengthOverAnHourKeepsCountingMinutes() {
		// 3900000 ms is 65 minutes, and the label shows 65:00 instead of rolling over into hours.
		ShadowMediaPlayer.addMediaInfo(Screens.track(5), new ShadowMediaPlayer.MediaInfo(3900000, 0));
		assertEquals("65:00", Screens.openRow(5).get().durationView.getText().toString());
	}

	@Test
	public void touchingTheSeekBarSeeksOnlyWhilePlaying() {
		DetailActivity detail = Screens.openRow(2).get();
		SeekBar seekBar = detail.findViewById(R.id.seek);
		seekBar.setProgress(30000);
		touch(seekBar);
		// Before playback starts, the touch leaves the player at position 0 even though the bar
		// reads 30000.
		assertEquals(0, detail.mediaPlayer.getCurrentPosition());

		detail.startPlayback();
		seekBar.setProgress(30000);
		touch(seekBar);
		assertEquals(30000, detail.mediaPlayer.getCurrentPosition());
	}

	@Test
	public void trackEndResetsTheScreenAndPreparesTheSameTrack() {
		DetailActivity detail = Screens.openRow(3).get();
		MediaPlayer ended = detail.mediaPlayer;
		detail.startPlayback();
		// One second past the 90 s length, so the completion handling has run.
		mainLooper.idleFor(Duration.ofSeconds(91));

		assertEquals("00:00", detail.currentTimeView.getText().toString());
		assertPlayButtonShown(detail, true);
		// Completion releases the old player into END and builds a new one on the same row's
		// track, prepared but not playing.
		assertNotSame(ended, detail.mediaPlayer);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(ended).getState());
		assertEquals(Screens.track(3), shadowOf(detail.mediaPlayer).getDataSource());
		assertFalse(detail.mediaPlayer.isPlaying());
	}

	@Test
	public void audioFocusLossPausesAndGainPlays() {
		DetailActivity detail = Screens.openRow(0).get();
		AudioManager audioManager = (AudioManager) detail.getSystemService(Context.AUDIO_SERVICE);
		// Opening the screen requests audio focus with the activity itself as the listener.
		ShadowAudioManager.AudioFocusRequest request = shadowOf(audioManager).getLastAudioFocusRequest();
		assertSame(detail, request.listener);

		request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertTrue(detail.mediaPlayer.isPlaying());
		// A transient loss pauses the player, and the buttons switch back to play.
		request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(detail.mediaPlayer.isPlaying());
		assertPlayButtonShown(detail, true);
	}

	@Test
	public void notificationLeadsBackUntilTheScreenIsLeft() {
		ActivityController<DetailActivity> controller = Screens.openRow(6);
		DetailActivity detail = controller.get();
		NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(notifications).getNotification(0);
		// The screen posts notification id 0, and tapping it targets DetailActivity.
		assertEquals("Sundar Gutka Sahib", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Audio", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(DetailActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		MediaPlayer player = detail.mediaPlayer;
		detail.startPlayback();
		controller.pause().stop().destroy();
		// Pausing, stopping and destroying the screen, then idling, must release the player,
		// abandon focus with the same listener and cancel the notification.
		mainLooper.idleFor(Duration.ofSeconds(2));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		AudioManager audioManager = (AudioManager) detail.getSystemService(Context.AUDIO_SERVICE);
		assertSame(detail, shadowOf(audioManager).getLastAbandonedAudioFocusListener());
		assertEquals(0, shadowOf(notifications).size());

		// After the process is gone, the tap starts the screen with the intent alone, which has no extras.
		DetailActivity reopened = Robolectric.buildActivity(DetailActivity.class,
				shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
		// Without the val extra, the reopened screen falls back to row 0's track, though the
		// notification came from row 6.
		assertEquals(Screens.track(0), shadowOf(reopened.mediaPlayer).getDataSource());
	}
}
