/*
 * Lets the user pick one of fifteen lock-screen backgrounds and shows a banner ad while the picker
 * is open. Each button tap stores its number, 1 to 15, under "selecttheme", shows a confirmation
 * toast and closes the activity; LockScreenActivity later turns that number into the matching bg
 * drawable. The ad path builds an AdMob banner sized to the screen width in onCreate, replaces it
 * with a Unity banner only when loading fails, and releases the AdMob view in onDestroy.
 */
package com.talvelor.screen.sport.heartlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.talvelor.screen.sport.R;
import com.talvelor.screen.sport.Settings;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Serves as the click listener for all fifteen picker buttons, so onClick tells them apart by view
 * id.
 */
public class ScreenLockWalpaer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Editor over prefs, made once in onCreate and reused by every onClick case.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Created in onCreate and destroyed in onDestroy.
     */
    private AdView adView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar for this window; set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_walpaer);
        // The selection goes to "SettingPreference", the file the lock screen reads it from.
        prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();
        // Each of image1 to image15 must exist in activity_walpaer: findViewById returns null for
        // a missing id and the setOnClickListener call below would then throw.
        Button button1 = findViewById(R.id.image1);
        Button button2 = findViewById(R.id.image2);
        Button button3 = findViewById(R.id.image3);
        Button button4 = findViewById(R.id.image4);
        Button button5 = findViewById(R.id.image5);
        Button button6 = findViewById(R.id.image6);
        Button button7 = findViewById(R.id.image7);
        Button button8 = findViewById(R.id.image8);
        Button button9 = findViewById(R.id.image9);
        Button button10 = findViewById(R.id.image10);
        Button button11 = findViewById(R.id.image11);
        Button button12 = findViewById(R.id.image12);
        Button button13 = findViewById(R.id.image13);
        Button button14 = findViewById(R.id.image14);
        Button button15 = findViewById(R.id.image15);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        button10.setOnClickListener(this);
        button11.setOnClickListener(this);
        button12.setOnClickListener(this);
        button13.setOnClickListener(this);
        button14.setOnClickListener(this);
        button15.setOnClickListener(this);
        adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is built in code rather than in the layout and placed into ad_view_container
        // before it has a size.
        adView = new AdView(this);
        adView.setAdUnitId(Settings.ADMOB_BANNER);
        adContainerView.addView(adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        // Size and unit id are set before loadAd, which an AdView needs before it can request an
        // ad.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called; of its callbacks only the failure one
        // does any work, the rest are empty.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Fall back to a Unity banner when the AdMob request fails
                BannerView bannerView = new BannerView(ScreenLockWalpaer.this, Settings.Unity_BANNER, new UnityBannerSize(320, 50));
                // The Unity banner goes into mainLayout, not ad_view_container, and has a fixed
                // 320 by 50 size instead of the adaptive one.
                RelativeLayout mainLayout = findViewById(R.id.mainLayout);
                mainLayout.addView(bannerView);
                bannerView.load();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Returns an anchored adaptive banner size whose width is the screen width in
     * density-independent pixels for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, truncated by the cast: 1080 px at density 3.0 gives
        // 360, and 1080 px at 2.625 gives 411.43, stored as 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Maps the tapped button imageN to theme number N; for example image7 stores 7 and
     * LockScreenActivity then shows bg7.
     */
    @Override
    public void onClick(View v) {

        // A view id not listed below matches no case, so nothing is stored and the activity stays
        // open.
        switch (v.getId()) {


            case R.id.image1:
                // commit() writes to storage synchronously, so the value is saved before finish()
                // closes the picker; each case repeats the same put, toast and finish with its own
                // number.
                editor.putInt("selecttheme", 1).commit();
                // The toast uses the application context so it can still show after this activity
                // has finished.
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image2:
                editor.putInt("selecttheme", 2).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image3:
                editor.putInt("selecttheme", 3).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image4:
                editor.putInt("selecttheme", 4).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image5:
                editor.putInt("selecttheme", 5).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image6:
                editor.putInt("selecttheme", 6).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image7:
                editor.putInt("selecttheme", 7).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image8:
                editor.putInt("selecttheme", 8).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image9:
                editor.putInt("selecttheme", 9).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image10:
                editor.putInt("selecttheme", 10).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image11:
                editor.putInt("selecttheme", 11).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image12:
                editor.putInt("selecttheme", 12).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image13:
                editor.putInt("selecttheme", 13).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image14:
                editor.putInt("selecttheme", 14).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
            case R.id.image15:
                editor.putInt("selecttheme", 15).commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected), Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    /**
     * Back only runs the default handling, which closes the picker without storing a theme,
     * leaving the previous "selecttheme" value in place.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onDestroy() {
        // Releases the AdMob view before the activity itself is torn down.
        adView.destroy();
        super.onDestroy();
    }

}
