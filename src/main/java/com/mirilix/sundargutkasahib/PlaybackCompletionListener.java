package com.mirilix.sundargutkasahib;

import android.media.MediaPlayer;
import android.view.View;

/**
 * When a track ends, the UI is put back to its stopped state and the player is prepared again for
 * the same text.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final DetailActivity activity;

    PlaybackCompletionListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onCompletion(MediaPlayer mp) {
        // The buttons are looked up again here, and the activity's fields are overwritten with
        // what is found.
        activity.pauseButton = activity.findViewById(R.id.media_pause);
        activity.pauseButton.setVisibility(View.GONE);
        activity.playStopButton = activity.findViewById(R.id.ButtonPlayStop);
        activity.playStopButton.setVisibility(View.VISIBLE);
        activity.currentTimeView.setText("00:00");
        // reset() puts the player back to its idle state and release() frees it, as a setup method
        // creates a new player for the source.
        activity.mediaPlayer.reset();
        activity.mediaPlayer.release();
        // Same 0–12 order as the title list; any other index leaves the released player in
        // place.
        if (activity.selectedIndex == 0) {
            activity.setupJapji();
        } else if (activity.selectedIndex == 1) {
            activity.setupJaap();
        } else if (activity.selectedIndex == 2) {
            activity.setupTav();
        } else if (activity.selectedIndex == 3) {
            activity.setupChaupai();
        } else if (activity.selectedIndex == 4) {
            activity.setupAnand();
        } else if (activity.selectedIndex == 5) {
            activity.setupRehras();
        } else if (activity.selectedIndex == 6) {
            activity.setupKirtanSohila();
        } else if (activity.selectedIndex == 7) {
            activity.setupShabad();
        } else if (activity.selectedIndex == 8) {
            activity.setupAsa();
        } else if (activity.selectedIndex == 9) {
            activity.setupBarahMaha();
        } else if (activity.selectedIndex == 10) {
            activity.setupDukhBhanjani();
        } else if (activity.selectedIndex == 11) {
            activity.setupAarti();
        } else if (activity.selectedIndex == 12) {
            activity.setupArdas();
        }
    }
}
