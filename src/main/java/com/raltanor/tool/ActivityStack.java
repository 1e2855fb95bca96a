/*
 * Keeps a static stack of activities so that they can be finished together, and ends the process.
 * pushActivity records an activity, finishAll finishes every non-null entry and empties the stack,
 * and exitApp does that and then kills this package's background processes and calls
 * System.exit(0), printing any exception.
 */
package com.raltanor.tool;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

public class ActivityStack {
    /**
     * Holds strong references to pushed activities until finishAll clears them. Nothing else
     * removes entries.
     */
    private static Stack<Activity> activityStack = new Stack<>();

    public static void finishAll() {
        for (Activity activity : activityStack) {
            if (null != activity) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    public static void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public static void exitApp(Context context) {
        try {
            ActivityStack.finishAll();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
