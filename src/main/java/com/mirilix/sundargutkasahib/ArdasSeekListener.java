/*
 * Passes every touch on its view, whatever the action, to seekToProgress on the DetailActivity.
 */
package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ArdasSeekListener implements View.OnTouchListener {
    private final DetailActivity activity;

    ArdasSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekToProgress(v);
        // Returning false does not consume the touch, so the view goes on handling the event
        // itself.
        return false;
    }
}
