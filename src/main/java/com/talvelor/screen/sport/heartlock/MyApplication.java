/*
 * The flag is static, so it belongs to the process rather than to an Application instance, and it
 * starts false. activityPaused and activityFinished clear it in the same way.
 */
package com.talvelor.screen.sport.heartlock;

import android.app.Application;

/**
 * Keeps whether the lock screen is showing, so that a screen-off event does not stack a second one.
 */
public class MyApplication extends Application {
    private static boolean activityVisible;

    public static boolean isActivityVisible() {
        return activityVisible;
    }

    public static void activityResumed() {
        activityVisible = true;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    public static void activityFinished() {
        activityVisible = false;
    }
}
