// Stand-in for the Facebook Audience Network SDK (obfuscated name): the native ad under the name
// LSActivity uses. Nothing in the app creates one; every method does nothing.
package com.facebook.ads;

public class i extends NativeAd implements a {
    /** Destroys the ad. */
    public void a() {
    }
}
