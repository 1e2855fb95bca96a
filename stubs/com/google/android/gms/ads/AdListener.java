// Stand-in for the AdMob (Google Mobile Ads) SDK: ad listener with empty defaults.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
