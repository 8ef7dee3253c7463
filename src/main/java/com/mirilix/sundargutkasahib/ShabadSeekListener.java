package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seeks from the touched view; returning false leaves the event unconsumed.
 */
class ShabadSeekListener implements View.OnTouchListener {
    private final DetailActivity activity;

    ShabadSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekToProgress(v);
        return false;
    }
}
