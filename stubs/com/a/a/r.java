// Stand-in for the obfuscated image loader: hands every request on to Picasso 2.5.2.
// r.a(context).a(url)[.a(w, h)][.b()].a(imageView[, callback]) maps to
// Picasso.with(context).load(url)[.resize(w, h)][.centerCrop()].into(imageView[, callback]).
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class r {
    private final Picasso picasso;
    private RequestCreator request;

    private r(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Starts a loader for this context. */
    public static r a(Context context) {
        return new r(Picasso.with(context));
    }

    /** Sets the image URL to load. */
    public r a(String url) {
        request = picasso.load(url);
        return this;
    }

    /** Resizes the loaded image. */
    public r a(int width, int height) {
        request.resize(width, height);
        return this;
    }

    /** Centre-crops the loaded image (needs a resize first). */
    public r b() {
        request.centerCrop();
        return this;
    }

    /** Loads into the view. */
    public void a(ImageView view) {
        request.into(view);
    }

    /** Loads into the view; success calls callback.b(), failure callback.a(). */
    public void a(ImageView view, final e callback) {
        if (callback == null) {
            request.into(view);
            return;
        }
        request.into(view, new Callback() {
            @Override
            public void onSuccess() {
                callback.b();
            }

            @Override
            public void onError() {
                callback.a();
            }
        });
    }
}
