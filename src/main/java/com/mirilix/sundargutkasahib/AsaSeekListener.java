/*
 * Passes every touch on its view, of any action, to the DetailActivity's seekToProgress.
 */
package com.mirilix.sundargutkasahib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class AsaSeekListener implements View.OnTouchListener {
    private final DetailActivity activity;

    AsaSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        activity.seekToProgress(v);
        // False leaves the event unconsumed, so the view's own touch handling still runs after it.
        return false;
    }
}
