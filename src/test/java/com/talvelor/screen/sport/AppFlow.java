/*
 * Robolectric helpers that enter screens by the routes the app itself uses: the manifest's launch
 * intent, real clicks on launcher buttons, and the screen-off receiver. Each helper returns the
 * controller or intent that the next step needs. Each also asserts along the way, so a broken
 * route fails where it breaks. Tests call these helpers instead of building activities from bare
 * intents.
 */
package com.talvelor.screen.sport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talvelor.screen.sport.heartlock.MyApplication;
import com.talvelor.screen.sport.heartlock.ScreenStateReceiver;
import com.talvelor.screen.sport.puppylock.LockScreenActivity;
import com.talvelor.screen.sport.puppylock.PreferenceData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: reaches the screens the way the app does.
 */
public class AppFlow {

    /** Starts the launcher from the manifest's MAIN/LAUNCHER entry. */
    public static ActivityController<MainActivity> launcher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest names another launcher activity, so no test drives a screen the
        // app would not open first.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so MainActivity.onResume has
        // already applied the stored lock flag.
        return Robolectric.buildActivity(MainActivity.class, launch).setup();
    }

    /** Presses a launcher button and returns the intent of the screen it started. */
    public static Intent openFromLauncher(int buttonId) {
        launcher().get().findViewById(buttonId).performClick();
        // Takes the next started activity off the shadow's queue; gives null if the click started
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** With the lock on and no lock screen showing, the screen turns off and the lock screen starts. */
    public static ActivityController<LockScreenActivity> lockScreenOnScreenOff() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears any visible flag that an earlier lock screen left in the static field.
        // ScreenStateReceiver starts nothing while that flag is set (see ScreenStateReceiverTest).
        MyApplication.activityFinished();
        PreferenceData.setLockerStatus(app, true);
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(LockScreenActivity.class, started).setup();
    }
}
