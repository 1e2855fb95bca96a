/*
 * Checks that while LSService runs, screen-on and power connect and disconnect broadcasts each
 * start an "android.intent.LS" activity in a new task that resolves to LSActivity. Battery low,
 * and any broadcast after the service is destroyed, start nothing, and boot completed is answered
 * even with no service running. startedBy sends one broadcast, idles the main looper so receivers
 * run, and returns the activity start it caused, or null.
 */
package com.raltanor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LSServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent startedBy(String action) {
        // Clearing first keeps a start left over from an earlier broadcast from being taken as
        // this one's.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenAndPowerEventsStartLockScreenWhileServiceRuns() {
        ServiceController<LSService> service = Robolectric.buildService(LSService.class).create();
        for (String action : new String[] {Intent.ACTION_SCREEN_ON,
                Intent.ACTION_POWER_CONNECTED, Intent.ACTION_POWER_DISCONNECTED}) {
            Intent started = startedBy(action);
            // The action is the failure message, so a failing assert names the broadcast.
            assertEquals(action, "android.intent.LS", started.getAction());
            // started from a receiver, so in a task of its own
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
            assertEquals(LSActivity.class.getName(), app.getPackageManager()
                    .resolveActivity(started, 0).activityInfo.name);
        }
        assertNull(startedBy(Intent.ACTION_BATTERY_LOW));
        service.destroy();
        // After destroy the same screen-on broadcast must start nothing.
        assertNull(startedBy(Intent.ACTION_SCREEN_ON));
    }

    @Test
    public void bootCompletedReachesManifestReceiver() {
        // No service is created in this test, so only a receiver declared in the manifest can
        // answer.
        assertEquals("android.intent.LS", startedBy(Intent.ACTION_BOOT_COMPLETED).getAction());
    }
}
