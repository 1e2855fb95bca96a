// Stand-in for the Facebook Audience Network SDK (obfuscated name): ad callbacks. Never called.
package com.facebook.ads;

public interface h {
    void onAdClicked(a ad);

    void onAdLoaded(a ad);

    void onError(a ad, c error);
}
