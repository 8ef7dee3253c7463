package com.mirilix.sundargutkasahib;

import android.view.View;

/**
 * Click handler that starts playback on the detail screen.
 */
class DetailRepeatClickListener implements View.OnClickListener {
    private final DetailActivity activity;

    DetailRepeatClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
