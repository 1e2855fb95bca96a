// Stand-in for the Batmobi SDK: ad callbacks.
package com.batmobi;

public interface IAdListener {
    void onAdClosed();

    void onAdShowed();

    void onAdLoadFinish(Object ad);

    void onAdError(AdError error);

    void onAdClicked();
}
