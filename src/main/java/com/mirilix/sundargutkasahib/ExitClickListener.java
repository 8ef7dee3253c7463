/*
 * Finishes the MainActivity whichever dialog button index it receives. MainActivity attaches it
 * only to the "Yes" button of its exit confirmation dialog.
 */
package com.mirilix.sundargutkasahib;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
