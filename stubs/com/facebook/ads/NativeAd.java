// Stand-in for the Facebook Audience Network SDK: a native ad. Nothing in the app creates one;
// every method does nothing.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    /** Unregisters the ad's views. */
    public void s() {
    }

    /** The ad's cover image. */
    public Image e() {
        return null;
    }

    /** Shows an image in a view. */
    public static void a(Image image, ImageView view) {
    }

    /** Registers a view for clicks. */
    public void a(View view) {
    }

    public static class Image {
    }
}
