// Stand-in for the ads service's AdSize, which is not served here.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * As wide as the screen, 50 dp high.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
