package com.raltanor.lock;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Base of screens that the user swipes away to the right: the content follows the finger, and
 * letting go past a third of the width finishes the activity, otherwise the content springs back.
 */
public class BackActivity extends Activity {
    /**
     * The content view set by setContentView; subclasses hand it on (LSActivity to its ad).
     */
    protected View rootView;
    private float downX;
    private boolean dragging;
    private int touchSlop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
    }

    @Override
    public void setContentView(int layoutResID) {
        rootView = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(rootView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dx = ev.getRawX() - downX;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && dx > touchSlop) {
                    dragging = true;
                    // The views under the finger stop tracking this gesture, so no click fires.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    rootView.setTranslationX(Math.max(0, dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > rootView.getWidth() / 3) {
                        finish();
                    } else {
                        rootView.setTranslationX(0);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
