/*
 * Screen for setting the PIN that NumberClass checks. The OK button saves the entry under "code"
 * in "SettingPreference" and closes the screen, but only when the entry is exactly four characters
 * long. Any other length shows a toast and keeps the screen open. A Unity banner is also added to
 * the layout.
 */
package com.talvelor.screen.sport.puppylock;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class PinCodeActivity extends AppCompatActivity {

    EditText mypin;
    Button okButton;
    SharedPreferences preferences, prefs;
    SharedPreferences.Editor editor;
    Intent i;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pupyactivity_changepin);
        prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        mypin = findViewById(R.id.mypin);
        okButton = findViewById(R.id.code);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked here, so any four characters are saved.
                if(mypin.getText().toString().length()==4){
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("code", mypin.getText().toString());
                    editor.commit();
                }else{
                    Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.fourcode), Toast.LENGTH_SHORT).show();
                    // Skips finish() so the user stays on the screen to retry.
                    return;
                }
                finish();
            }
        });

        // A 320 by 50 banner using the placement id from Settings is appended to mainLayout, and
        // load() then requests its content.
        BannerView bottomBanner = new BannerView(this, Settings.Unity_BANNER, new UnityBannerSize(320, 50));
        RelativeLayout mainLayout=findViewById(R.id.mainLayout);
        mainLayout.addView(bottomBanner);
        bottomBanner.load();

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
