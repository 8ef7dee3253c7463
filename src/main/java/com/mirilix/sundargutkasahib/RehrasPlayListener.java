package com.mirilix.sundargutkasahib;

import android.view.View;

/**
 * Click handler that starts playback on the detail screen.
 */
class RehrasPlayListener implements View.OnClickListener {
    private final DetailActivity activity;

    RehrasPlayListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
