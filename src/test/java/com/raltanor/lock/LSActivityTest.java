/*
 * Robolectric tests for the lock-screen activity, each building it fresh through setup() and then
 * driving it from the test thread. Small helpers run or advance the main looper, dispatch raw
 * touch events in window coordinates, locate the ball's centre and look for the offer-wall line in
 * the "MobVista" log. The tests cover the clock text and its handler, the number of clock threads
 * across pause and resume, the shimmering skip label, the spreading rings, the ad fallback,
 * swallowed keys, swipe and tap handling, and vibration on close.
 */
package com.raltanor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.raltanor.customview.SpangleTextView;
import com.valravel.led.flash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LSActivityTest {
    private ActivityController<LSActivity> controller;
    private LSActivity activity;

    private void start() {
        // setup() runs create, start, postCreate, resume and visible, so the views are laid out
        // and the helpers below can read sizes and positions.
        controller = Robolectric.buildActivity(LSActivity.class).setup();
        activity = controller.get();
    }

    private void idle() {
        // Runs every task already due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Each step moves the main looper's clock 10 ms and runs what falls due, so a count of
            // 40 covers 400 ms of animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and meta state is 0; sending the event through the
        // activity lets its own touch handling see it as real input.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        activity.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private void swipe(float fromX, float toX, float y) {
        touch(MotionEvent.ACTION_DOWN, fromX, y);
        // One midway move, then the final one. The check runs while the finger is still down:
        // dragging from 10 to 160 should leave the root view shifted by 150.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y);
        touch(MotionEvent.ACTION_MOVE, toX, y);
        assertEquals(toX - fromX, activity.rootView.getTranslationX(), 0.01f);
        touch(MotionEvent.ACTION_UP, toX, y);
        // Idling after the release lets whatever the activity posts in response run, such as the
        // spring-back or the finish.
        idle();
    }

    private float[] ballCentre() {
        View ball = activity.findViewById(R.id.ball);
        int[] at = new int[2];
        ball.getLocationInWindow(at);
        // Top-left in window coordinates plus half the size gives the centre, matching the
        // coordinates that dispatchTouchEvent expects.
        return new float[] {at[0] + ball.getWidth() / 2f, at[1] + ball.getHeight() / 2f};
    }

    private boolean wallOpened() {
        // Opening the offer wall can be seen only as a "MobVista" log line containing "startWall".
        return ShadowLog.getLogsForTag("MobVista").stream()
                .anyMatch(item -> item.msg.contains("startWall"));
    }

    @Test
    public void clockShowsTimeAndDateAndHandlerRefreshesThem() throws Exception {
        start();
        TextView time = activity.findViewById(R.id.tv_time);
        TextView date = activity.findViewById(R.id.tv_date);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
        assertFalse(date.getText().toString().isEmpty());
        // Blanking both views means the asserts below can pass only if the handler wrote them
        // again.
        time.setText("");
        date.setText("");
        // The handler is private, so it is read by reflection and sent message 1 directly.
        Field field = LSActivity.class.getDeclaredField("timeHandler");
        field.setAccessible(true);
        // Read before the message so that a minute changing mid-test still passes: either value is
        // accepted.
        String before = TimeText.getTime();
        ((Handler) field.get(activity)).sendEmptyMessage(1);
        idle();
        assertTrue(Arrays.asList(before, TimeText.getTime()).contains(time.getText().toString()));
        assertEquals(TimeText.getDate(), date.getText().toString());
    }

    private static int clockThreads() {
        int count = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                // Counts threads whose stack holds a frame of any nested or anonymous class of
                // LSActivity; the break counts each thread once.
                if (frame.getClassName().startsWith(LSActivity.class.getName() + "$")) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /** Gives ended clock threads up to 2 s to go; a running one sleeps 30 s. */
    private static int clockThreadsSettledAt(int expected) throws InterruptedException {
        // Polls at most 20 times, 100 ms apart.
        for (int tries = 0; tries < 20 && clockThreads() != expected; tries++) {
            Thread.sleep(100);
        }
        return clockThreads();
    }

    @Test
    public void quickPauseAndResumeKeepsOneClockThread() throws Exception {
        // earlier tests may leave their own clocks running
        int others = clockThreads();
        start();
        for (int i = 0; i < 3; i++) {
            // Three quick pause and resume cycles must still leave exactly one more clock thread
            // than before, so each pause has to end the thread that the earlier resume started.
            controller.pause().resume();
        }
        assertEquals(others + 1, clockThreadsSettledAt(others + 1));
        controller.pause();
        assertEquals(others, clockThreadsSettledAt(others));
    }

    @Test
    public void skipTextShimmers() {
        // Frames run only as the test advances the clock, so the sweep can be watched.
        ShadowChoreographer.setPaused(true);
        start();
        SpangleTextView skip = activity.findViewById(R.id.skip);
        frames(40);
        float first = skip.getGradientX();
        // The first 40 frames (400 ms) must have moved the gradient past 0, and 20 more must move
        // it further.
        frames(20);
        assertTrue(skip.isShimmering());
        assertTrue(first > 0 && skip.getGradientX() > first);
    }

    @Test
    public void diffuseRingsSpread() {
        start();
        View diffuse = activity.findViewById(R.id.diffuseView);
        // The bitmap takes the view's laid-out size; it is erased to transparent before each
        // redraw so that, after ten draws, a difference from the first copy comes from the drawing
        // changing.
        Bitmap bitmap = Bitmap.createBitmap(diffuse.getWidth(), diffuse.getHeight(),
                Bitmap.Config.ARGB_8888);
        diffuse.draw(new Canvas(bitmap));
        Bitmap first = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        for (int i = 0; i < 10; i++) {
            bitmap.eraseColor(0);
            diffuse.draw(new Canvas(bitmap));
        }
        assertFalse(first.sameAs(bitmap));
    }

    @Test
    public void adFallsBackFromAdMobToMobVista() {
        start();
        // Idling lets the posted AdMob failure run, after which the AdMob view is hidden and the
        // fallback image is shown.
        idle();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.admob_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adimg).getVisibility());
    }

    @Test
    public void backAndKeysAreSwallowed() {
        start();
        // Back pressed as down and up, then through onBackPressed, must all leave the activity
        // running; onKeyDown returning true for MENU means the key was consumed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        activity.onBackPressed();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void swipeRightFinishes() {
        start();
        // From x = 10 to half the width, so on a 320 px root view the drag is 150 px, which is far
        // enough to finish.
        swipe(10, activity.rootView.getWidth() / 2f, 20);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortSwipeFromBallSpringsBackWithoutClick() {
        start();
        float[] ball = ballCentre();
        // A third of the width from the ball is too short: after release the view must be back at
        // exactly 0 and no tap may be reported.
        swipe(ball[0], ball[0] + activity.rootView.getWidth() / 3, ball[1]);
        assertFalse(activity.isFinishing());
        assertEquals(0f, activity.rootView.getTranslationX(), 0f);
        assertFalse(wallOpened());
    }

    @Test
    public void tapOnBallOpensOfferWall() {
        start();
        float[] ball = ballCentre();
        // A down and an up at the same point with no move in between count as a tap on the ball.
        touch(MotionEvent.ACTION_DOWN, ball[0], ball[1]);
        touch(MotionEvent.ACTION_UP, ball[0], ball[1]);
        idle();
        assertTrue(wallOpened());
    }

    @Test
    public void closingVibrates() {
        start();
        // Runs the full teardown; the vibrator shadow keeps the duration of the last vibration,
        // which must be 200 ms.
        controller.pause().stop().destroy();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
    }
}
