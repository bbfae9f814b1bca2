/*
 * Launcher screen that keeps the lock on/off state in the "SettingPreference" file and mirrors it
 * into PreferenceData and the running LockScreenService. Turning the lock on only opens
 * FirstPinCodeActivity. The stored "LockScreen" flag is read again in onResume, so the checkbox,
 * the locker status and the service follow whatever that screen saved once the user comes back.
 * Turning it off writes false and applies it at once. The sound checkbox writes "sound" on every
 * click, and the other buttons only open their screens.
 */
package com.talvelor.screen.sport;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.talvelor.screen.sport.heartlock.LockScreenService;
import com.talvelor.screen.sport.heartlock.ScreenLockWalpaer;
import com.talvelor.screen.sport.puppylock.FirstPinCodeActivity;
import com.talvelor.screen.sport.puppylock.PinCodeActivity;
import com.talvelor.screen.sport.puppylock.PreferenceData;
import com.talvelor.screen.sport.puppylock.WalpaerActivity;

/**
 * Launcher: turns the lock on and off, sets the unlock sound and opens the other screens.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    SharedPreferences prefs;
    CheckBox lock;
    CheckBox sound;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        lock = findViewById(R.id.lock);
        sound = findViewById(R.id.sound);
        // Only the sound box is restored here; the lock box is set from the stored flag in
        // applyLock on every resume.
        sound.setChecked(prefs.getBoolean("sound", false));
        lock.setOnClickListener(this);
        sound.setOnClickListener(this);
        findViewById(R.id.change_pin).setOnClickListener(this);
        findViewById(R.id.wallpaper).setOnClickListener(this);
        findViewById(R.id.lock_wallpaper).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on return from FirstPinCodeActivity, which is how a lock turned on there
        // takes effect; leaving that screen without a PIN leaves the flag false and unchecks the
        // box again.
        applyLock();
    }

    /**
     * Applies "LockScreen", which FirstPinCodeActivity sets true only once a PIN is stored.
     */
    void applyLock() {
        boolean on = prefs.getBoolean("LockScreen", false);
        lock.setChecked(on);
        PreferenceData.setLockerStatus(this, on);
        Intent service = new Intent(this, LockScreenService.class);
        if (on) {
            // startService on a service that is already running does not create it again, so
            // repeated resumes register only one receiver.
            startService(service);
        } else {
            stopService(service);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lock:
                // By the time the click listener runs, the box has already toggled, so isChecked
                // holds the new state.
                if (lock.isChecked()) {
                    // The box stays checked while that screen is open; onResume resets it
                    // afterwards from the stored flag.
                    startActivity(new Intent(this, FirstPinCodeActivity.class));
                } else {
                    prefs.edit().putBoolean("LockScreen", false).commit();
                    applyLock();
                }
                break;
            case R.id.sound:
                prefs.edit().putBoolean("sound", sound.isChecked()).commit();
                break;
            case R.id.change_pin:
                startActivity(new Intent(this, PinCodeActivity.class));
                break;
            case R.id.wallpaper:
                startActivity(new Intent(this, WalpaerActivity.class));
                break;
            case R.id.lock_wallpaper:
                startActivity(new Intent(this, ScreenLockWalpaer.class));
                break;
        }
    }
}
