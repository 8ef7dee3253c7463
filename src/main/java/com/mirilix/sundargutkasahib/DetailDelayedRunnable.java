/*
 * A Runnable that calls updateProgress on the DetailActivity each time it is run.
 */
package com.mirilix.sundargutkasahib;

class DetailDelayedRunnable implements Runnable {
    private final DetailActivity activity;

    DetailDelayedRunnable(DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.updateProgress();
    }
}
