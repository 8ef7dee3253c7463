/*
 * Passes every touch on its view, whatever the action, to seekToProgress on the DetailActivity.
 */
package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class DukhBhanjaniSeekListener implements View.OnTouchListener {
    private final DetailActivity activity;

    DukhBhanjaniSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekToProgress(v);
        // False marks the touch as not consumed, so the view's own handling of the event still
        // runs.
        return false;
    }
}
