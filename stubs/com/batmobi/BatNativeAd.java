// Stand-in for the Batmobi SDK: a loaded native ad set (delivered only with a test's ads).
package com.batmobi;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BatNativeAd {
    private final List<Ad> ads = new ArrayList<>();

    public List<Ad> getAds() {
        return ads;
    }

    public void registerView(View view, Ad ad) {
    }
}
