/*
 * Asks for a four-character PIN and saves it under "code" in "SettingPreference", with a Unity
 * banner shown below. Opening the screen sets "LockScreen" to false at once, so only a successful
 * entry turns it back on; leaving by back keeps it off.
 */
package com.talvelor.screen.sport.puppylock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvelor.screen.sport.R;
import com.talvelor.screen.sport.Settings;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class FirstPinCodeActivity extends AppCompatActivity {
    EditText mypin;
    Button okButton;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupyactivity_changepin);
        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        mypin = findViewById(R.id.mypin);
        okButton = findViewById(R.id.code);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("LockScreen", false).commit();

        // The banner uses a fixed 320 by 50 size and goes into mainLayout.
        BannerView bannerView = new BannerView(this, Settings.Unity_BANNER, new UnityBannerSize(320, 50));
        RelativeLayout mainLayout = findViewById(R.id.mainLayout);
        mainLayout.addView(bannerView);
        bannerView.load();

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked: any four characters pass, while three or five show
                // the fourcode toast and keep the screen open for another try.
                if (mypin.getText().toString().length() == 4) {
                    SharedPreferences.Editor editor = prefs.edit();
                    // Three commits in order: the PIN first, then LockScreen true, then
                    // finishActivity set to 2, each written before the next starts and all before
                    // finish().
                    editor.putString("code", mypin.getText().toString()).commit();
                    editor = prefs.edit();
                    editor.putBoolean("LockScreen", true).commit();
                    editor = prefs.edit();
                    editor.putInt("finishActivity", 2).commit();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.fourcode), Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
