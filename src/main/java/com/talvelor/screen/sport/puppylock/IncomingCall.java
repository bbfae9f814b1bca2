package com.talvelor.screen.sport.puppylock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Every broadcast registers a new PhoneCallback for call-state changes.
 */
public class IncomingCall extends BroadcastReceiver {
    private TelephonyManager mTelephonyManager;

    @Override
    public void onReceive(Context context, Intent intent) {


        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        PhoneCallback callback = new PhoneCallback(context);
        mTelephonyManager.listen(callback, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Needs onReceive to have run on this instance first, since that is the only place
     * mTelephonyManager is set.
     */
    public void onDestroy() {
        mTelephonyManager.listen(null, PhoneStateListener.LISTEN_NONE);
    }


}
