/*
 * Brings up LockScreenActivity in answer to boot-completed and screen-off broadcasts. After boot
 * it also starts LockScreenService; after screen-off it launches the lock screen only when
 * MyApplication reports no visible activity.
 */
package com.talvelor.screen.sport.heartlock;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talvelor.screen.sport.puppylock.LockScreenActivity;
import com.talvelor.screen.sport.puppylock.PreferenceData;

public class ScreenStateReceiver extends BroadcastReceiver {
    SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);

        // Work is skipped only when the locker status is off and the service receiver flag is also
        // false; either one being true lets the broadcast through.
        if (!PreferenceData.getLockerStatus(context) && !LockScreenService.isScreenReceiverRegistered)
            return;

        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent in = new Intent(context, LockScreenActivity.class);
            // Flag constants are single distinct bits, so adding them equals OR-ing them; NEW_TASK
            // is needed because a receiver context is not an activity.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(in);
            context.startService(new Intent(context, LockScreenService.class));
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            // Visibility comes from MyApplication, which LockScreenActivity updates in onResume
            // and onPause.
            if (!MyApplication.isActivityVisible()) {
                Intent in = new Intent(context, LockScreenActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NO_ANIMATION + Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                try {
                    PendingIntent.getActivity(context, 0, in, 0).send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
