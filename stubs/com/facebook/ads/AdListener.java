// Stand-in for the Facebook Audience Network SDK: ad callbacks. Never called.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);
}
