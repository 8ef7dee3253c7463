/*
 * Forwards each click on its view to the DetailActivity, which starts playback through
 * startPlayback.
 */
package com.mirilix.sundargutkasahib;

import android.view.View;

class AnandPlayListener implements View.OnClickListener {
    private final DetailActivity activity;

    AnandPlayListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
