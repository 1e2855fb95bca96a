// Stand-in for the Batmobi SDK: an ad request (placement, type, count, creative size, listener).
package com.batmobi;

import android.content.Context;

public class BatAdBuild {
    private final String placementId;
    private final int adsNum;
    private final String creatives;
    private final IAdListener listener;

    private BatAdBuild(Builder b) {
        this.placementId = b.placementId;
        this.adsNum = b.adsNum;
        this.creatives = b.creatives;
        this.listener = b.listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getAdsNum() {
        return adsNum;
    }

    public String getCreatives() {
        return creatives;
    }

    public IAdListener getListener() {
        return listener;
    }

    public static class Builder {
        private final String placementId;
        private final IAdListener listener;
        private int adsNum = 1;
        private String creatives;

        public Builder(Context context, String placementId, int adType, IAdListener listener) {
            this.placementId = placementId;
            this.listener = listener;
        }

        public Builder setAdsNum(int adsNum) {
            this.adsNum = adsNum;
            return this;
        }

        public Builder setCreatives(String creatives) {
            this.creatives = creatives;
            return this;
        }

        public BatAdBuild build() {
            return new BatAdBuild(this);
        }
    }
}
