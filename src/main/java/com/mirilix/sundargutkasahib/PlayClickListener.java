package com.mirilix.sundargutkasahib;

import android.view.View;

/**
 * Play button handler for the japji, jaap and barah maha tracks.
 */
class PlayClickListener implements View.OnClickListener {
    final DetailActivity activity;

    PlayClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Starts playback and shows the pause button.
        activity.startPlayback();
    }
}
