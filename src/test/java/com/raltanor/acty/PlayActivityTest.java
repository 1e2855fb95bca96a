package com.raltanor.acty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured for real
public class PlayActivityTest {
    private static final String WIDE = "WIDER THAN THE SCREEN";

    /** Saves what the editor would, then plays it, recording each frame from the first. */
    private ActivityController<PlayActivity> play(String message, int movementType, RecordingHolder holder) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SaveSate", Context.MODE_PRIVATE).edit()
                .putString("printmessage", message)
                .putString("inputtextcolor", "#FF0000")
                .putString("backroundcolor", "#0000FF")
                .putInt("movementtype", movementType)
                .putInt("speedtext", 4)
                .commit();
        ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class).create();
        controller.get().scrollView.holder = holder;
        return controller.start().resume().visible();
    }

    @Test
    public void playsTheSavedMessageUntilBack() throws Exception {
        RecordingHolder holder = new RecordingHolder();
        ActivityController<PlayActivity> controller = play("HI", 0, holder);
        List<RecordingHolder.Frame> frames = holder.first(3);
        assertEquals("HI", frames.get(2).text);
        assertEquals(0xFFFF0000, frames.get(2).textColor);
        assertEquals(0xFF0000FF, frames.get(2).backgroundColor);
        // a message narrower than the 320 px screen stands still in the middle
        assertEquals(frames.get(0).x, frames.get(2).x, 0);
        assertTrue(frames.get(0).x > 0 && frames.get(0).x < 160);

        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(controller.get().isFinishing());
        controller.pause();
    }

    @Test
    public void wideMessageEntersFromItsEdgeAndWraps() throws Exception {
        // speed 4 on a 320 px screen: 80 px a frame
        RecordingHolder holder = new RecordingHolder();
        ActivityController<PlayActivity> controller = play(WIDE, 2, holder);
        List<RecordingHolder.Frame> frames = holder.first(60);
        controller.pause();
        assertEquals(320, frames.get(0).x, 0);
        assertEquals(240, frames.get(1).x, 0);
        int wrap = 1;
        while (frames.get(wrap).x < frames.get(wrap - 1).x) {
            wrap++;
        }
        // wraps back to the right edge once wholly past the left one
        assertTrue(frames.get(wrap - 1).x < -320);
        assertEquals(320, frames.get(wrap).x, 0);

        holder = new RecordingHolder();
        controller = play(WIDE, 1, holder);
        frames = holder.first(3);
        controller.pause();
        // left to right starts past the right edge, so the next frame wraps it to the left
        float width = frames.get(0).x;
        assertTrue(width > 320);
        assertEquals(-width, frames.get(1).x, 0);
        assertEquals(-width + 80, frames.get(2).x, 0);
    }
}
