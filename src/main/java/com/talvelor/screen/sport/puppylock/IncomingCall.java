package com.talvelor.screen.sport.puppylock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Every broadcast registers the one PhoneCallback for call-state changes; registering it again
 * replaces its registration, so a single listener acts on each call.
 */
public class IncomingCall extends BroadcastReceiver {
    private TelephonyManager mTelephonyManager;
    private static PhoneCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {


        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        if (callback == null) {
            callback = new PhoneCallback(context);
        }
        mTelephonyManager.listen(callback, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Needs onReceive to have run on this instance first, since that is the only place
     * mTelephonyManager is set.
     */
    public void onDestroy() {
        mTelephonyManager.listen(callback, PhoneStateListener.LISTEN_NONE);
    }


}
