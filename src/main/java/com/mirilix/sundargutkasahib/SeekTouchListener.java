/*
 * Forwards every touch on a seek bar to DetailActivity.seekToProgress and returns false so the bar
 * still handles the touch itself.
 */
package com.mirilix.sundargutkasahib;

import android.view.MotionEvent;
import android.view.View;

class SeekTouchListener implements View.OnTouchListener {
    final DetailActivity activity;

    SeekTouchListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.seekToProgress(view);
        return false;
    }
}
