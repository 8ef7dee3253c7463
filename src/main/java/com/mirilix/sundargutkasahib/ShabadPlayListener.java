/*
 * Relays every click on its view to the DetailActivity given at construction by calling
 * startPlayback, and keeps no other state.
 */
package com.mirilix.sundargutkasahib;

import android.view.View;

/**
 * Click handler that starts detail playback.
 */
class ShabadPlayListener implements View.OnClickListener {
    private final DetailActivity activity;

    ShabadPlayListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
