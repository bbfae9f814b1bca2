/*
 * Service that keeps a ScreenStateReceiver registered for ACTION_SCREEN_OFF for as long as it
 * lives: it registers in onCreate and unregisters in onDestroy. The static flag lets other code
 * see whether that registration is live.
 */
package com.talvelor.screen.sport.heartlock;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Listens for the screen turning off while it runs. The manifest can't register SCREEN_OFF, so the
 * receiver is registered here.
 */
public class LockScreenService extends Service {
    public static boolean isScreenReceiverRegistered;
    private ScreenStateReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenStateReceiver();
        registerReceiver(receiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
        isScreenReceiverRegistered = true;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        isScreenReceiverRegistered = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, never bound; returning null refuses any bind.
        return null;
    }
}
