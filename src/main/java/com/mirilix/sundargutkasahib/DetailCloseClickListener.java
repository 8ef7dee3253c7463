package com.mirilix.sundargutkasahib;

import android.view.View;

/**
 * Click handler that starts detail playback.
 */
class DetailCloseClickListener implements View.OnClickListener {
    private final DetailActivity activity;

    DetailCloseClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
