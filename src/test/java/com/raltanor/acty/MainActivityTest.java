/*
 * Drives the message editor screen under Robolectric, building and setting up a fresh MainActivity
 * before each test. Its scroll view's holder is swapped for a RecordingHolder, and holder.next(n)
 * then hands back the text, x position and colours of each of the next n drawn frames. Tests press
 * buttons, then check those frames and the resource ids behind each button's drawable, where the
 * "over" variant marks the chosen or pressed state. They also check the SharedPreferences written
 * on start and the activities, services, dialogs, toasts and log lines that follow. The ad
 * libraries' static test hooks feed canned ads and are cleared after use.
 */
package com.raltanor.acty;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.batmobi.Ad;
import com.batmobi.BatmobiLib;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;
import com.raltanor.tool.ExitDialog;
import com.valravel.led.flash.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * JUnit makes a new test instance for each test, so each test records into its own holder.
     */
    private final RecordingHolder holder = new RecordingHolder();

    @Before
    public void openEditor() {
        // the gift's shake runs frame by frame, not whole animations at a time
        ShadowView.setUseRealViewAnimations(true);
        // setup() takes the activity through create, start and resume, so the editor is showing
        // and drawing.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Swapping the holder here means frames drawn from now on are the ones tests read.
        activity.scrollView.holder = holder;
    }

    @After
    public void closeEditor() {
        controller.pause();
        // The canned campaigns are static, so they are cleared to keep one test's ads out of the
        // next.
        MvNativeHandler.setTestCampaigns(null);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Gives the resource id the button's current drawable was made from, which tells, for example,
     * start from startover.
     */
    private int image(int id) {
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void touch(int id, int action) {
        // The event has down and event time 0 at point (1, 1) and goes straight to the view, not
        // through the activity.
        view(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    /**
     * The down and up events check the pressed look, and the release saves the settings into the
     * preferences file named "SaveSate", which is returned.
     */
    private SharedPreferences pressStart() {
        touch(R.id.start, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.startover, image(R.id.start));
        touch(R.id.start, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.start, image(R.id.start));
        return activity.getSharedPreferences("SaveSate", 0);
    }

    /** Sum of the directions the text moved in from frame to frame: -1 left, +1 right. */
    private static int moves(List<RecordingHolder.Frame> frames) {
        int sum = 0;
        // Ten frames give nine steps: nine leftward moves sum to -9, while eight left and one wrap
        // back to the right sum to -7.
        for (int i = 1; i < frames.size(); i++) {
            sum += (int) Math.signum(frames.get(i).x - frames.get(i - 1).x);
        }
        return sum;
    }

    @Test
    public void previewScrollsTypedMessageInChosenDirection() throws Exception {
        ((EditText) view(R.id.input)).setText("GO");
        // Left is the direction chosen when the editor opens.
        assertEquals(R.drawable.leftover, image(R.id.left));
        List<RecordingHolder.Frame> frames = holder.next(10);
        assertEquals("GO", frames.get(9).text);
        // at most one wrap in ten frames
        assertTrue(moves(frames) <= -7);

        view(R.id.right).performClick();
        // Choosing right clears the chosen look from left and stop.
        assertEquals(Arrays.asList(R.drawable.left, R.drawable.rightover, R.drawable.stop),
                Arrays.asList(image(R.id.left), image(R.id.right), image(R.id.stop)));
        assertTrue(moves(holder.next(10)) >= 7);

        view(R.id.stop).performClick();
        assertEquals(Arrays.asList(R.drawable.left, R.drawable.right, R.drawable.stopover),
                Arrays.asList(image(R.id.left), image(R.id.right), image(R.id.stop)));
        // With stop chosen, no step moves, so every signum is 0.
        assertEquals(0, moves(holder.next(10)));

        view(R.id.left).performClick();
        assertEquals(R.drawable.leftover, image(R.id.left));
        assertEquals(R.drawable.stop, image(R.id.stop));
    }

    @Test
    public void blinkShowsTextFifteenFramesAndHidesItTen() throws Exception {
        // Blinking is switched on, and the button shows it as chosen.
        view(R.id.blink).performClick();
        assertEquals(R.drawable.blinkover, image(R.id.blink));
        // the frame under way at the click may still be drawn unblinking
        List<RecordingHolder.Frame> frames = holder.next(51).subList(1, 51);
        int hidden = 0;
        for (RecordingHolder.Frame frame : frames) {
            hidden += frame.text.isEmpty() ? 1 : 0;
        }
        // After the first frame is dropped, 50 frames are left, exactly two cycles of 15 shown and
        // 10 hidden, so 20 frames are hidden whatever the cycle's phase.
        assertEquals(20, hidden);

        view(R.id.blink).performClick();
        assertEquals(R.drawable.blink, image(R.id.blink));
        // With blinking off again, none of the 30 kept frames is hidden.
        for (RecordingHolder.Frame frame : holder.next(31).subList(1, 31)) {
            assertFalse(frame.text.isEmpty());
        }
    }

    /** How many of the steps between the next frames are exactly step pixels. */
    private int stepsOf(int step) throws InterruptedException {
        List<RecordingHolder.Frame> frames = holder.next(6);
        int count = 0;
        // Starting at 2 leaves out the step from frame 0 to 1, so four steps of the six frames are
        // counted.
        for (int i = 2; i < frames.size(); i++) {
            count += frames.get(i).x - frames.get(i - 1).x == step ? 1 : 0;
        }
        return count;
    }

    @Test
    public void speedBarSetsTheScrollStep() throws Exception {
        SeekBar speedBar = (SeekBar) view(R.id.speedbar);
        // Speed is progress plus 40: 40 opens as speed 80, 60 gives 100, 0 gives 40, and 10 is
        // saved as 50 in the save test.
        assertEquals(40, speedBar.getProgress());
        // slowest: speed 100, a 320x470 screen gives 320 / (100 / 1.47) = 4 px a frame; at most
        // one of the steps wraps
        speedBar.setProgress(60);
        // The step is truncated: 320 / 68.03 is 4.70 and gives 4, while 320 / 27.21 for speed 40
        // is 11.76 and gives 11; at least three of the four counted steps must match.
        assertTrue(stepsOf(-4) >= 3);
        // fastest: speed 40 gives 11 px
        speedBar.setProgress(0);
        assertTrue(stepsOf(-11) >= 3);
    }

    @Test
    public void holdingMinusAndPlusResizesWithinBounds() throws Exception {
        touch(R.id.minus, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.minusover, image(R.id.minus));
        // Real time passes while minus is held, long enough to reach the lower bound.
        Thread.sleep(1500);
        touch(R.id.minus, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.minus, image(R.id.minus));
        Thread.sleep(200);
        // the ratio is kept divided by three; it stops at 0.5, or one float step past it
        float ratio = pressStart().getFloat("textsizeratio", 0) * 3;
        assertTrue(ratio > 0.39f && ratio < 0.51f);

        touch(R.id.plus, MotionEvent.ACTION_DOWN);
        assertEquals(R.drawable.plusover, image(R.id.plus));
        Thread.sleep(4000);
        touch(R.id.plus, MotionEvent.ACTION_UP);
        assertEquals(R.drawable.plus, image(R.id.plus));
        Thread.sleep(200);
        ratio = pressStart().getFloat("textsizeratio", 0) * 3;
        // Four seconds of holding plus reaches the upper bound of 3.
        assertTrue(ratio > 2.89f && ratio < 3.01f);
    }

    private GridView openPicker(int button) {
        view(button).performClick();
        // Idling the main looper lets the click's posted work show the picker dialog before it is
        // looked up.
        shadowOf(getMainLooper()).idle();
        return (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridViewColors);
    }

    @Test
    public void colourPickersSetTextAndBackgroundColours() throws Exception {
        GridView grid = openPicker(R.id.color);
        // The text picker offers 54 colours in 6 columns, that is 9 rows.
        assertEquals(54, grid.getAdapter().getCount());
        assertEquals(6, grid.getNumColumns());
        // Picking position 1 sets the colour and closes the dialog.
        grid.performItemClick(null, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        grid = openPicker(R.id.color2);
        // The background picker has its own, shorter list of 12.
        assertEquals(12, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The second recorded frame is taken, so it is drawn after both picks.
        RecordingHolder.Frame frame = holder.next(2).get(1);
        assertEquals(0xFFAC2B16, frame.textColor);
        assertEquals(0xFF352D00, frame.backgroundColor);
    }

    @Test
    public void startSavesTheSettingsAndResumeRestoresThem() {
        ((EditText) view(R.id.input)).setText("SAVED");
        view(R.id.stop).performClick();
        view(R.id.blink).performClick();
        SeekBar speedBar = (SeekBar) view(R.id.speedbar);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand as a
        // finished drag would call it.
        speedBar.setProgress(10);
        shadowOf(speedBar).getOnSeekBarChangeListener().onStopTrackingTouch(speedBar);

        SharedPreferences prefs = pressStart();
        assertEquals("SAVED", prefs.getString("printmessage", null));
        // These two colours are the defaults, since no picker was used in this test.
        assertEquals("#00FF00", prefs.getString("inputtextcolor", null));
        assertEquals("#292929", prefs.getString("backroundcolor", null));
        // Stop is saved as movement type 0.
        assertEquals(0, prefs.getInt("movementtype", -1));
        assertTrue(prefs.getBoolean("isblinker", false));
        assertEquals(50, prefs.getInt("speedtext", 0));
        assertEquals(1 / 3f, prefs.getFloat("textsizeratio", 0), 0.001f);
        // Saving is followed by opening PlayActivity.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());

        // A second editor reads the same preferences, so it opens with the saved text, buttons and
        // speed.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity restored = again.get();
        assertEquals("SAVED", ((EditText) restored.findViewById(R.id.input)).getText().toString());
        assertEquals(R.drawable.stopover, shadowOf(((ImageView) restored.findViewById(R.id.stop)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.blinkover, shadowOf(((ImageView) restored.findViewById(R.id.blink)).getDrawable()).getCreatedFromResId());
        assertEquals(10, ((SeekBar) restored.findViewById(R.id.speedbar)).getProgress());
        again.pause();
    }

    @Test
    public void lightTogglesTheTorchServiceOrSaysThereIsNone() {
        android.app.Application app = activity.getApplication();
        // Without the flash feature, a click only toasts and starts no service.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false);
        view(R.id.light).performClick();
        assertEquals("No Light", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        view(R.id.light).performClick();
        assertEquals(R.drawable.lightover, image(R.id.light));
        // With a flash, the first click starts FlashLightService and the second stops it, each
        // time switching the button's look.
        assertEquals(FlashLightService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        view(R.id.light).performClick();
        assertEquals(R.drawable.light, image(R.id.light));
        assertEquals(FlashLightService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private void pressBack() {
        // Down and up are both sent, as a real back press would send them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backAsksToExitAtMostOnceInTwoSeconds() throws Exception {
        pressBack();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        assertTrue(dialog.isShowing());
        // the key goes to the dialog alone: the editor stays open behind it
        assertFalse(activity.isFinishing());
        // AdMob has no ad, so the dialog falls back to MobVista's image
        shadowOf(getMainLooper()).idle();
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.admob_ad_exit).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.adimg).getVisibility());

        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // A second back inside two seconds shows no new dialog.
        pressBack();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // the app reads the wall clock, which Robolectric leaves running
        Thread.sleep(2100);
        pressBack();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static boolean logged(String tag, String start) {
        // Checks whether any line logged under the tag starts with the given text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void adSurfacesOpenTheirOffers() {
        view(R.id.heart_gift).performClick();
        // The gift button opens the offer wall, seen only through its log line.
        assertTrue(logged("MobVista", "startWall"));

        view(R.id.recommend).performClick();
        // The recommend button opens a store page for the app's own package with a view intent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.valravel.led.flash", store.getDataString());

        // the interstitial comes 4 s after the editor opens; AdMob has none, so MobVista's shows
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(logged("AdMob", "interstitial load"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(logged("AdMob", "interstitial load"));
        assertTrue(logged("MobVista", "interstitial show"));
    }

    @Test
    public void nativeAdsFillTheIconsAndBadges() {
        List<Campaign> campaigns = new ArrayList<Campaign>();
        campaigns.add(new Campaign());
        campaigns.add(new Campaign());
        // Two campaigns should fill icon slots 1 and 2 and leave slot 3 unshown.
        MvNativeHandler.setTestCampaigns(campaigns);
        ActivityController<MainActivity> withAds = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        MainActivity main = withAds.get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivv1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivv2).getVisibility());
        assertFalse(main.findViewById(R.id.ivv3).getVisibility() == View.VISIBLE);
        // A filled slot's icon gets a click listener to open its offer.
        assertTrue(main.findViewById(R.id.iv1).hasOnClickListeners());
        withAds.pause();
    }

    @Test
    public void fewAdsFillOnlyTheirSlots() {
        // one MobVista campaign also asks Batmobi for slot 2; Batmobi has one ad for each request
        MvNativeHandler.setTestCampaigns(Arrays.asList(new Campaign()));
        // The one canned ad is given no argument.
        BatmobiLib.setTestAds(Arrays.asList(new Ad(null)));
        try {
            ActivityController<MainActivity> withAds = Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(getMainLooper()).idle();
            MainActivity main = withAds.get();
            // With these ads, slots 1 and 3 show while slots 2 and 4 do not.
            assertEquals(View.VISIBLE, main.findViewById(R.id.ivv1).getVisibility());
            assertFalse(main.findViewById(R.id.ivv2).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, main.findViewById(R.id.ivv3).getVisibility());
            assertFalse(main.findViewById(R.id.ivv4).getVisibility() == View.VISIBLE);
            withAds.pause();
        } finally {
            // The canned ads are static, so they are cleared in finally even when an assertion
            // fails.
            BatmobiLib.setTestAds(null);
        }
    }
}
