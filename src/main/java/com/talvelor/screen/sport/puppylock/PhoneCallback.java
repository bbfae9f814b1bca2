/*
 * Call-state listener that closes the lock screen through the static
 * LockScreenActivity.closeActivity when a call rings or goes off-hook, but only while
 * MyApplication reports the lock screen as showing.
 */
package com.talvelor.screen.sport.puppylock;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.talvelor.screen.sport.heartlock.MyApplication;

/**
 * Closes the lock screen when a call rings or is taken, so that the call can be answered.
 */
public class PhoneCallback extends PhoneStateListener {
    /**
     * The context is not kept.
     */
    public PhoneCallback(Context context) {
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // CALL_STATE_IDLE and any other state do nothing.
        if ((state == TelephonyManager.CALL_STATE_RINGING || state == TelephonyManager.CALL_STATE_OFFHOOK)
                && MyApplication.isActivityVisible()) {
            LockScreenActivity.closeActivity();
        }
    }
}
