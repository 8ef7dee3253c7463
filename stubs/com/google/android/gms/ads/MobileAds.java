// Stand-in for the ads service's MobileAds, which is not served here. It reaches no network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The stand-in needs no set-up: its ads load without the service.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
