// Stand-in for the Facebook Audience Network SDK: a native ad. Nothing in the app creates one;
// every method does nothing.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    /** Unregisters the ad's views. */
    public void unregisterView() {
    }

    /** The ad's cover image. */
    public Image getAdCoverImage() {
        return null;
    }

    /** Shows an image in a view. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    /** Registers a view for clicks. */
    public void registerViewForInteraction(View view) {
    }

    /** Destroys the ad. */
    public void destroy() {
    }

    public static class Image {
    }
}
