/*
 * Downloads an image from a URL on a background thread and passes the decoded Drawable to the
 * subclass's onImageReady on the UI thread. doInBackground calls loadBitmap, which reads the whole
 * response into memory and decodes it with BitmapFactory. onPostExecute forwards the result
 * through onDrawableLoaded. Subclasses implement only onImageReady and call execute().
 */
package com.raltanor.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public abstract class UrlDrawableTask extends AsyncTask<Void,Void,Drawable> {

    private String url;

    public UrlDrawableTask(String url) {
        this.url = url;
    }

    /**
     * Returns null when the URL is malformed or the read fails, so onImageReady has to accept
     * null.
     */
    protected Drawable loadBitmap(Void... params) {
        Drawable d = null;
        InputStream is = null;

        try {
            URL url_value = new URL(url);
            URLConnection conn = url_value.openConnection();
            is = conn.getInputStream();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The stream is copied in 4 KB chunks until read returns -1 at end of stream. The full
            // image is then held in memory.
            int bufferSize = 1024 * 4;
            byte[] buffer = new byte[bufferSize];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, length);
            }

            byte[] pic_byte = byteArrayOutputStream.toByteArray();
            // decodeByteArray returns null for bytes it cannot decode, and the drawable then wraps
            // no bitmap.
            Bitmap bitmap = BitmapFactory.decodeByteArray(
                    pic_byte, 0, pic_byte.length);
            d = new BitmapDrawable(bitmap);

            byteArrayOutputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // closed on a failed read too
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        return d;
    }

    /**
     * Runs on the UI thread, because it is reached only from onPostExecute.
     */
    protected void onDrawableLoaded(Drawable result) {
        super.onPostExecute(result);
        onImageReady(result);
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        onDrawableLoaded(drawable);
    }

    public abstract void onImageReady(Drawable drawable);
}
