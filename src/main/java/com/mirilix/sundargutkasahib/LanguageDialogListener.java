/*
 * Answers a choice in the language dialog by loading the matching local HTML page into the
 * DetailActivity's webView, then dismissing the dialog. The dialog position picks a file prefix: 0
 * gives g_, 1 gives h_ and 2 gives e_. The activity's selectedIndex, from 0 to 12, picks the page
 * name, in the same order as the titles in List. For example, which 1 with selectedIndex 6 loads
 * h_kirtan.html. The listener reads selectedIndex, webView and languageDialog directly from the
 * activity, so these must be set before the dialog is shown.
 */
package com.mirilix.sundargutkasahib;

import android.content.DialogInterface;

class LanguageDialogListener implements DialogInterface.OnClickListener {
    private final DetailActivity activity;

    LanguageDialogListener(DetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the position of the tapped item in the dialog's list. Only positions 0 to 2
        // load a page.
        switch (which) {
            case 0: //gurmukhi
                // Each language branch repeats the same 13-way chain on selectedIndex. A new page
                // must be added to all three chains at the same index.
                if (activity.selectedIndex == 0) {
                    activity.webView.loadUrl("file:///android_asset/g_japji.html");
                } else if (activity.selectedIndex == 1) {
                    activity.webView.loadUrl("file:///android_asset/g_jaap.html");
                } else if (activity.selectedIndex == 2) {
                    activity.webView.loadUrl("file:///android_asset/g_tav.html");
                } else if (activity.selectedIndex == 3) {
                    activity.webView.loadUrl("file:///android_asset/g_chaupai.html");
                } else if (activity.selectedIndex == 4) {
                    activity.webView.loadUrl("file:///android_asset/g_anand.html");
                } else if (activity.selectedIndex == 5) {
                    activity.webView.loadUrl("file:///android_asset/g_rehras.html");
                } else if (activity.selectedIndex == 6) {
                    activity.webView.loadUrl("file:///android_asset/g_kirtan.html");
                } else if (activity.selectedIndex == 7) {
                    activity.webView.loadUrl("file:///android_asset/g_shabad.html");
                } else if (activity.selectedIndex == 8) {
                    activity.webView.loadUrl("file:///android_asset/g_asa.html");
                } else if (activity.selectedIndex == 9) {
                    activity.webView.loadUrl("file:///android_asset/g_barah_maha.html");
                } else if (activity.selectedIndex == 10) {
                    activity.webView.loadUrl("file:///android_asset/g_dukh_bhanjani.html");
                } else if (activity.selectedIndex == 11) {
                    activity.webView.loadUrl("file:///android_asset/g_aarti.html");
                } else if (activity.selectedIndex == 12) {
                    activity.webView.loadUrl("file:///android_asset/g_ardas.html");
                } else {
                    activity.webView.loadUrl("file:///android_asset/g_japji.html");
                }
                // The dialog is dismissed only after loadUrl is called, so the choice is applied
                // before the dialog closes.
                activity.languageDialog.dismiss();
                break;
            // Same index-to-page mapping as the Gurmukhi branch, using the h_ prefix. Out-of-range
            // indexes fall back to h_japji.html.
            case 1: //hindi
                if (activity.selectedIndex == 0) {
                    activity.webView.loadUrl("file:///android_asset/h_japji.html");
                } else if (activity.selectedIndex == 1) {
                    activity.webView.loadUrl("file:///android_asset/h_jaap.html");
                } else if (activity.selectedIndex == 2) {
                    activity.webView.loadUrl("file:///android_asset/h_tav.html");
                } else if (activity.selectedIndex == 3) {
                    activity.webView.loadUrl("file:///android_asset/h_chaupai.html");
                } else if (activity.selectedIndex == 4) {
                    activity.webView.loadUrl("file:///android_asset/h_anand.html");
                } else if (activity.selectedIndex == 5) {
                    activity.webView.loadUrl("file:///android_asset/h_rehras.html");
                } else if (activity.selectedIndex == 6) {
                    activity.webView.loadUrl("file:///android_asset/h_kirtan.html");
                } else if (activity.selectedIndex == 7) {
                    activity.webView.loadUrl("file:///android_asset/h_shabad.html");
                } else if (activity.selectedIndex == 8) {
                    activity.webView.loadUrl("file:///android_asset/h_asa.html");
                } else if (activity.selectedIndex == 9) {
                    activity.webView.loadUrl("file:///android_asset/h_barah_maha.html");
                } else if (activity.selectedIndex == 10) {
                    activity.webView.loadUrl("file:///android_asset/h_dukh_bhanjani.html");
                } else if (activity.selectedIndex == 11) {
                    activity.webView.loadUrl("file:///android_asset/h_aarti.html");
                } else if (activity.selectedIndex == 12) {
                    activity.webView.loadUrl("file:///android_asset/h_ardas.html");
                } else {
                    activity.webView.loadUrl("file:///android_asset/h_japji.html");
                }
                activity.languageDialog.dismiss();
                break;
            // Same mapping again with the e_ prefix. For example, selectedIndex 12 loads
            // e_ardas.html.
            case 2: //english
                if (activity.selectedIndex == 0) {
                    activity.webView.loadUrl("file:///android_asset/e_japji.html");
                } else if (activity.selectedIndex == 1) {
                    activity.webView.loadUrl("file:///android_asset/e_jaap.html");
                } else if (activity.selectedIndex == 2) {
                    activity.webView.loadUrl("file:///android_asset/e_tav.html");
                } else if (activity.selectedIndex == 3) {
                    activity.webView.loadUrl("file:///android_asset/e_chaupai.html");
                } else if (activity.selectedIndex == 4) {
                    activity.webView.loadUrl("file:///android_asset/e_anand.html");
                } else if (activity.selectedIndex == 5) {
                    activity.webView.loadUrl("file:///android_asset/e_rehras.html");
                } else if (activity.selectedIndex == 6) {
                    activity.webView.loadUrl("file:///android_asset/e_kirtan.html");
                } else if (activity.selectedIndex == 7) {
                    activity.webView.loadUrl("file:///android_asset/e_shabad.html");
                } else if (activity.selectedIndex == 8) {
                    activity.webView.loadUrl("file:///android_asset/e_asa.html");
                } else if (activity.selectedIndex == 9) {
                    activity.webView.loadUrl("file:///android_asset/e_barah_maha.html");
                } else if (activity.selectedIndex == 10) {
                    activity.webView.loadUrl("file:///android_asset/e_dukh_bhanjani.html");
                } else if (activity.selectedIndex == 11) {
                    activity.webView.loadUrl("file:///android_asset/e_aarti.html");
                } else if (activity.selectedIndex == 12) {
                    activity.webView.loadUrl("file:///android_asset/e_ardas.html");
                } else {
                    activity.webView.loadUrl("file:///android_asset/e_japji.html");
                }
                activity.languageDialog.dismiss();
                break;
            // Any other which value only closes the dialog, and the page currently shown stays
            // loaded.
            default:
                activity.languageDialog.dismiss();
                break;
        }
    }
}
