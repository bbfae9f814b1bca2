/*
 * Robolectric tests of MainActivity's lock and sound controls, driven through the launcher as a
 * user would drive them. They check the three places where the lock state lands: the "LockScreen"
 * preference, PreferenceData's locker status, and the LockScreenService start or stop that the
 * shadow application records. Turning the lock on goes through FirstPinCodeActivity. Its effect is
 * checked only after the launcher is paused and resumed, because MainActivity applies the flag in
 * onResume.
 */
package com.talvelor.screen.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;

import com.talvelor.screen.sport.heartlock.LockScreenService;
import com.talvelor.screen.sport.puppylock.FirstPinCodeActivity;
import com.talvelor.screen.sport.puppylock.PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
    /**
     * This is the file MainActivity reads, so the tests can seed and inspect the app's own values;
     * Robolectric gives each test a fresh application and therefore empty preferences.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);

    /** Turns the lock control on and returns FirstPinCodeActivity as the launcher opened it. */
    private ActivityController<FirstPinCodeActivity> turnLockOn(ActivityController<MainActivity> main) {
        main.get().findViewById(R.id.lock).performClick();
        // Pops the activity off the shadow's queue, so later getNext calls see only what follows.
        Intent opened = shadowApp.getNextStartedActivity();
        assertEquals(FirstPinCodeActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(FirstPinCodeActivity.class, opened).setup();
    }

    @Test
    public void turningTheLockOnWithAPinSetsTheStatusAndStartsTheService() {
        ActivityController<MainActivity> main = AppFlow.launcher();
        FirstPinCodeActivity pin = turnLockOn(main).get();
        ((EditText) pin.findViewById(R.id.mypin)).setText("4321");
        pin.findViewById(R.id.code).performClick();
        // Finishing shows that the four-digit PIN was accepted; the stored code is then read
        // straight from the shared file.
        assertTrue(pin.isFinishing());
        assertEquals("4321", prefs.getString("code", null));

        // The pause/resume pair reruns onResume, where the launcher picks up what
        // FirstPinCodeActivity stored.
        main.pause().resume();
        assertTrue(PreferenceData.getLockerStatus(app));
        assertTrue(((CheckBox) main.get().findViewById(R.id.lock)).isChecked());
        // The launcher's first resume found the flag false and only called stopService, so the
        // first started service comes from this resume.
        assertEquals(LockScreenService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void leavingFirstPinWithoutAPinLeavesTheLockOff() {
        ActivityController<MainActivity> main = AppFlow.launcher();
        // Takes the PIN screen all the way to destroy without saving a code.
        turnLockOn(main).pause().stop().destroy();
        main.pause().resume();
        assertFalse(PreferenceData.getLockerStatus(app));
        assertFalse(((CheckBox) main.get().findViewById(R.id.lock)).isChecked());
        // The stop from the first resume is not a start, so null shows that no resume ever started
        // the service.
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void turningTheLockOffClearsTheStatusAndStopsTheService() {
        // Seeded before launch, so the first onResume sees the lock on and starts the service.
        prefs.edit().putBoolean("LockScreen", true).commit();
        MainActivity main = AppFlow.launcher().get();
        assertTrue(PreferenceData.getLockerStatus(app));

        main.findViewById(R.id.lock).performClick();
        // A default of true makes the assert fail if the key were missing rather than written as
        // false.
        assertFalse(prefs.getBoolean("LockScreen", true));
        assertFalse(PreferenceData.getLockerStatus(app));
        // Nothing was stopped before the click, so the next stopped service is the one the click's
        // applyLock stopped.
        assertEquals(LockScreenService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void soundControlStoresSound() {
        // The box starts unchecked because the preferences are empty, so one click stores true.
        AppFlow.launcher().get().findViewById(R.id.sound).performClick();
        assertTrue(prefs.getBoolean("sound", false));
    }
}
