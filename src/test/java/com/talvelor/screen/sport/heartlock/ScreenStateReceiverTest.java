/*
 * Robolectric tests of when ScreenStateReceiver starts LockScreenActivity: on screen-off with the
 * lock on, not with the lock off, not a second time while one is showing, and on boot, which also
 * starts LockScreenService. Calling onReceive directly tests the decision alone. The broadcast
 * helper goes through real registrations, which is how the last test checks that the service
 * registers the receiver and that destroying the service unregisters it.
 */
package com.talvelor.screen.sport.heartlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.talvelor.screen.sport.AppFlow;
import com.talvelor.screen.sport.puppylock.LockScreenActivity;
import com.talvelor.screen.sport.puppylock.PreferenceData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        // sendBroadcast only queues delivery on the main looper; idling runs the receivers before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffWithTheLockOnStartsTheLockScreen() {
        AppFlow.lockScreenOnScreenOff();
    }

    @Test
    public void screenOffWithTheLockOffAndNoServiceStartsNothing() {
        MyApplication.activityFinished();
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void screenOffWhileTheLockScreenShowsStartsNoSecond() {
        AppFlow.lockScreenOnScreenOff();
        // AppFlow has just left the lock screen resumed, so the visible flag is set and this
        // second screen-off must start nothing.
        new ScreenStateReceiver().onReceive(app, new Intent(Intent.ACTION_SCREEN_OFF));
        assertNull(shadowApp.getNextStartedActivity());
    }

    @Test
    public void bootStartsTheLockScreenAndTheService() {
        PreferenceData.setLockerStatus(app, true);
        // Nothing in this test registers a receiver at runtime, so delivery depends on a receiver
        // declared in the manifest.
        broadcast(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(LockScreenActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());
        assertEquals(LockScreenService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void aRunningServiceReceivesScreenOff() {
        // No locker status is stored here, so the lock screen below starts only because the
        // service is running, the case that the lock-off test above excludes.
        MyApplication.activityFinished();
        ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertEquals(LockScreenActivity.class.getName(), shadowApp.getNextStartedActivity().getComponent().getClassName());

        service.destroy();
        assertFalse(LockScreenService.isScreenReceiverRegistered);
        // After destroy, the same broadcast must reach no receiver, which shows that onDestroy
        // unregistered it.
        broadcast(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowApp.getNextStartedActivity());
    }
}
