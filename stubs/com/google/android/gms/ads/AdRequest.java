// Stand-in for the AdMob (Google Mobile Ads) SDK: an empty ad request.
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code the stand-ins answer with: no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
