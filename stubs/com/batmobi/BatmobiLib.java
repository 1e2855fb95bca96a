// Stand-in for the Batmobi SDK: init does nothing; no ad server is reachable, so load answers
// onAdError on the main looper. Logs under "Batmobi".
package com.batmobi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class BatmobiLib {
    public static void init(Context context, String appKey) {
        Log.i("Batmobi", "init app " + appKey + ": no ad server, nothing set up");
    }

    public static void load(BatAdBuild build) {
        Log.i("Batmobi", "load placement " + build.getPlacementId() + " (" + build.getAdsNum()
                + " ads, " + build.getCreatives() + "): no ad server, no ad");
        final IAdListener listener = build.getListener();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdError(new AdError("no ad"));
            }
        });
    }
}
