/*
 * Tests the splash activity with real view animations and a main looper advanced one second per
 * tick. On setup it must start LSService and log exactly one native ad load for
 * AdConfig.nativeUnitId. It then counts its label down from 4 to 0, one step and one running fade
 * per tick, and on the tick that shows 0 it opens MainActivity, finishes and shows the
 * interstitial once. Pressing back during the countdown must cancel all of this.
 */
package com.raltanor.tool;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.animation.Animation;
import android.widget.TextView;

import com.raltanor.acty.MainActivity;
import com.raltanor.lock.LSService;
import com.valravel.led.flash.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ADWelcomeActivityTest {

    @Before
    public void setUp() {
        // Real view animations make label.getAnimation() and hasEnded() reflect the fade; tearDown
        // switches them off again so other tests are unaffected.
        ShadowView.setUseRealViewAnimations(true);
    }

    @After
    public void tearDown() {
        ShadowView.setUseRealViewAnimations(false);
    }

    private static void tick() {
        // Moves the main looper one second forward, running every task that falls due in that
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int logsContaining(String part) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobVista")) {
            n += item.msg.contains(part) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void splashStartsServiceRequestsAdCountsDownThenOpensEditor() {
        Activity activity = Robolectric.buildActivity(ADWelcomeActivity.class).setup().get();
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(LSService.class.getName(), service.getComponent().getClassName());
        assertEquals(1, logsContaining("native load unit " + AdConfig.nativeUnitId));
        TextView label = activity.findViewById(R.id.textView);
        // Before each tick nothing is opened and the activity is not finishing; after it the label
        // shows n, so five ticks show 4, 3, 2, 1, 0, each with a fade that has not ended.
        for (int n = 4; n >= 0; n--) {
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
            tick();
            assertEquals(String.valueOf(n), label.getText().toString());
            Animation fade = label.getAnimation();
            assertNotNull(fade);
            assertFalse(fade.hasEnded());
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals(1, logsContaining("interstitial show"));
    }

    @Test
    public void countdownStopsTickingAtZero() {
        Activity activity = Robolectric.buildActivity(ADWelcomeActivity.class).setup().get();
        // Ten ticks are twice the countdown, yet the label stays at 0, exactly one activity start
        // is queued and the interstitial is shown once.
        for (int i = 0; i < 10; i++) {
            tick();
        }
        TextView label = activity.findViewById(R.id.textView);
        assertEquals("0", label.getText().toString());
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, logsContaining("interstitial show"));
    }

    @Test
    public void backDuringCountdownOpensNothingLater() {
        ActivityController<ADWelcomeActivity> controller = Robolectric.buildActivity(ADWelcomeActivity.class).setup();
        tick();
        // Back after one tick, then a full teardown; the five further ticks cover the rest of the
        // countdown, which must neither open anything nor show the interstitial.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        for (int i = 0; i < 5; i++) {
            tick();
        }
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(0, logsContaining("interstitial show"));
    }
}
