package com.raltanor.acty;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the surface's holder (Robolectric's gives no canvas): each frame that a drawing
 * thread posts is kept with the text it drew, where, and the colours of the text and of the last
 * rectangle (the background). Nothing is drawn.
 */
class RecordingHolder implements SurfaceHolder {
    static class Frame {
        String text;
        float x;
        int textColor;
        int backgroundColor;
    }

    private final List<Frame> frames = new ArrayList<Frame>();
    private Frame frame;
    private final Canvas canvas = new Canvas() {
        @Override
        public void drawRect(float left, float top, float right, float bottom, Paint paint) {
            frame.backgroundColor = paint.getColor();
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            frame.text = text;
            frame.x = x;
            frame.textColor = paint.getColor();
        }
    };

    /** Forgets what was drawn so far, then waits for the next count frames. */
    List<Frame> next(int count) throws InterruptedException {
        synchronized (frames) {
            frames.clear();
            return first(count);
        }
    }

    /** Waits until count frames have been drawn since the holder was made or last cleared. */
    List<Frame> first(int count) throws InterruptedException {
        synchronized (frames) {
            for (int tries = 0; frames.size() < count && tries < 100; tries++) {
                frames.wait(100);
            }
            return new ArrayList<Frame>(frames.subList(0, count));
        }
    }

    @Override
    public Canvas lockCanvas() {
        frame = new Frame();
        return canvas;
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        synchronized (frames) {
            frames.add(frame);
            frames.notifyAll();
        }
    }

    @Override public void addCallback(Callback callback) {}
    @Override public void removeCallback(Callback callback) {}
    @Override public boolean isCreating() { return false; }
    @Override public void setType(int type) {}
    @Override public void setFixedSize(int width, int height) {}
    @Override public void setSizeFromLayout() {}
    @Override public void setFormat(int format) {}
    @Override public void setKeepScreenOn(boolean screenOn) {}
    @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
    @Override public Rect getSurfaceFrame() { return new Rect(); }
    @Override public Surface getSurface() { return null; }
}
