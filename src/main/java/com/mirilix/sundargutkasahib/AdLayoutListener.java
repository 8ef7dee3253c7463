/*
 * Makes the given layout visible once an ad finishes loading. Until then, the layout keeps
 * whatever visibility it was given elsewhere.
 */
package com.mirilix.sundargutkasahib;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class AdLayoutListener extends AdListener {
    private final LinearLayout layout;
    private final DetailActivity detailActivity;

    AdLayoutListener(DetailActivity detailActivity, LinearLayout layout) {
        this.detailActivity = detailActivity;
        this.layout = layout;
    }

    public void onAdLoaded() {
        layout.setVisibility(View.VISIBLE);
    }
}
