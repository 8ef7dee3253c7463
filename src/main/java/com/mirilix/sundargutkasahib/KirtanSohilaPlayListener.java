/*
 * Forwards each click on the view it is attached to to startPlayback on the DetailActivity given
 * at construction.
 */
package com.mirilix.sundargutkasahib;

import android.view.View;

class KirtanSohilaPlayListener implements View.OnClickListener {
    private final DetailActivity activity;

    KirtanSohilaPlayListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.startPlayback();
    }
}
