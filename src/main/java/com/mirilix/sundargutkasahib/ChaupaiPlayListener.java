/*
 * Forwards each click on the view it is attached to to startPlayback on the held DetailActivity.
 */
package com.mirilix.sundargutkasahib;

import android.view.View;

class ChaupaiPlayListener implements View.OnClickListener {
    private final DetailActivity activity;

    ChaupaiPlayListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
