/*
 * Loads an AdMob interstitial and shows it as soon as it loads. If the load fails, a MobVista
 * interstitial is shown instead. Each call replaces the static instance with a new one.
 */
package com.raltanor.tool;

import android.content.Context;

import com.valravel.led.flash.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

    private static InterstitialAd interstitial;

    public static void loadInterstitial(final Context context) {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getString(R.string.admob_interstitial_id));
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // The fallback uses the same context that was passed in, through MobVistaAds.
                MobVistaAds.showInterstitial(context);
            }

            @Override
            public void onAdLoaded() {
                // Showing the ad inside onAdLoaded means it appears whenever loading completes,
                // not at a point the caller chooses.
                interstitial.show();
            }
        });
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialRequest);
    }
}
