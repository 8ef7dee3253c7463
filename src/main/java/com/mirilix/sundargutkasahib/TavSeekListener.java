package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler that seeks playback from the touched view; returning false lets the view keep
 * handling the event.
 */
class TavSeekListener implements View.OnTouchListener {
    private final DetailActivity activity;

    TavSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekToProgress(v);
        return false;
    }
}
