// Stand-in for the Batmobi SDK: init does nothing; no ad server is reachable, so load answers
// onAdError on the main looper, unless a test handed ads in with setTestAds, in which case it
// answers onAdLoadFinish with a BatNativeAd holding those. Logs under "Batmobi".
package com.batmobi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BatmobiLib {
    private static volatile List<Ad> testAds;

    public static void init(Context context, String appKey) {
        Log.i("Batmobi", "init app " + appKey + ": no ad server, nothing set up");
    }

    /** For tests only: ads that load answers with; null clears. */
    public static void setTestAds(List<Ad> ads) {
        testAds = ads == null ? null : new ArrayList<>(ads);
    }

    public static void load(BatAdBuild build) {
        final List<Ad> ads = testAds;
        Log.i("Batmobi", "load placement " + build.getPlacementId() + " (" + build.getAdsNum()
                + " ads, " + build.getCreatives() + "): "
                + (ads != null ? "answering " + ads.size() + " test ads" : "no ad server, no ad"));
        final IAdListener listener = build.getListener();
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ads != null) {
                    BatNativeAd nativeAd = new BatNativeAd();
                    nativeAd.getAds().addAll(ads);
                    listener.onAdLoadFinish(nativeAd);
                } else {
                    listener.onAdError(new AdError("no ad"));
                }
            }
        });
    }
}
