/*
 * Robolectric tests of the incoming-call path. A phone-state broadcast is delivered first, and
 * then the shadow TelephonyManager is set to ringing, which notifies the listeners registered for
 * call state. A showing lock screen must finish, a paused one must stay, and repeated broadcasts
 * must leave exactly one call-state listener.
 */
package com.talvelor.screen.sport.puppylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.talvelor.screen.sport.AppFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private static void ring() {
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast is sent and drained first, so that whatever the app registers in response
        // is in place before the state changes.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow calls onCallStateChanged on the listeners registered for call state when the
        // state is set.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING);
    }

    @Test
    public void aRingingCallClosesTheShowingLockScreen() {
        LockScreenActivity lock = AppFlow.lockScreenOnScreenOff().get();
        ring();
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aRingingCallLeavesALockScreenThatIsNotShowing() {
        ActivityController<LockScreenActivity> controller = AppFlow.lockScreenOnScreenOff();
        // Pausing takes the activity out of the showing state that PhoneCallback checks, so the
        // call must leave it open.
        controller.pause();
        ring();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void everyBroadcastKeepsOneCallListener() {
        ring();
        ring();
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Reads, through the shadow, the listeners registered for LISTEN_CALL_STATE.
        Iterable<PhoneStateListener> listeners = ReflectionHelpers.callInstanceMethod(shadowOf(telephony),
                "getListenersForFlags", ClassParameter.from(int.class, PhoneStateListener.LISTEN_CALL_STATE));
        int count = 0;
        for (PhoneStateListener listener : listeners) {
            count++;
        }
        // Two broadcasts leaving one listener shows that a later broadcast does not add a listener
        // beside the earlier one.
        assertEquals(1, count);
    }
}
