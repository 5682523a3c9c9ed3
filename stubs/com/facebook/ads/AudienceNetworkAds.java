// Stand-in for the Audience Network ad SDK, an ad service that is not rebuilt here.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class AudienceNetworkAds {

    /**
     * Only logs here; the real AudienceNetworkAds.initialize starts the SDK.
     */
    public static void initialize(Context context) {
        Log.i("AudienceNetworkAds", "initialized for " + context.getPackageName());
    }
}
