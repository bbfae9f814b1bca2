/*
 * Lets the user pick one of fifteen backgrounds in a fullscreen screen and shows a banner ad at
 * the same time. Each button tap stores that button's number, from 1 to 15, under the key
 * "selecttheme" in the private "SettingPreference" preferences file, then shows a toast. onCreate
 * fetches the preferences editor once, and every later click reuses it. The AdMob banner is sized
 * from the screen width in dp; if it fails to load, a 320x50 Unity banner is built and added to
 * the main layout instead. onDestroy releases the AdMob view.
 */
package com.talvelor.screen.sport.puppylock;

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

public class WalpaerActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both are set in onCreate before any click can arrive, so onClick can use editor without a
     * null check.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    /**
     * adContainerView holds the AdView that is created in code; adView is kept in a field so
     * onDestroy can release it.
     */
    private FrameLayout adContainerView;
    private AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the fullscreen flag on this activity's window, which hides the status bar while the
        // picker is open.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.puppyactivity_walpaer);



        // Any code that reads the chosen background must open the same file name,
        // "SettingPreference", to see the value written here.
        prefs = getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
        editor = prefs.edit();

        // Every one of these ids must exist in puppyactivity_walpaer; otherwise findViewById
        // returns null and the setOnClickListener call below throws a NullPointerException.
        Button bg1 = findViewById(R.id.bg1);
        Button bg2 = findViewById(R.id.bg2);
        Button bg3 = findViewById(R.id.bg3);
        Button bg4 = findViewById(R.id.bg4);
        Button bg5 = findViewById(R.id.bg5);
        Button bg6 = findViewById(R.id.bg6);
        Button bg7 = findViewById(R.id.bg7);
        Button bg8 = findViewById(R.id.bg8);
        Button bg9 = findViewById(R.id.bg9);
        Button bg10 = findViewById(R.id.bg10);
        Button bg11 = findViewById(R.id.bg11);
        Button bg12 = findViewById(R.id.bg12);
        Button bg13 = findViewById(R.id.bg13);
        Button bg14 = findViewById(R.id.bg14);
        Button bg15 = findViewById(R.id.bg15);

        // All fifteen buttons share this activity as their listener, so onClick tells them apart
        // only by view id.
        bg1.setOnClickListener(this);
        bg2.setOnClickListener(this);
        bg3.setOnClickListener(this);
        bg4.setOnClickListener(this);
        bg5.setOnClickListener(this);
        bg6.setOnClickListener(this);
        bg7.setOnClickListener(this);
        bg8.setOnClickListener(this);
        bg9.setOnClickListener(this);
        bg10.setOnClickListener(this);
        bg11.setOnClickListener(this);
        bg12.setOnClickListener(this);
        bg13.setOnClickListener(this);
        bg14.setOnClickListener(this);
        bg15.setOnClickListener(this);

        adContainerView = findViewById(R.id.ad_view_container);
        // The AdView is built in code rather than in the layout so that its adaptive size can be
        // worked out from the current screen before the ad loads.
        adView = new AdView(this);
        adView.setAdUnitId(Settings.ADMOB_BANNER);

        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // AdMob needs the ad size and the unit id set before loadAd is called, which is why
        // setAdSize comes first.
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Fallback path: when the AdMob request fails, a Unity banner of 320x50 is made.
                // mainLayout must be a RelativeLayout, or this cast throws ClassCastException. The
                // banner is added without layout params, so the RelativeLayout defaults decide
                // where it sits.
                BannerView bottomBanner = new BannerView(WalpaerActivity.this, Settings.Unity_BANNER, new UnityBannerSize(320, 50));

                ((RelativeLayout)findViewById(R.id.mainLayout)).addView(bottomBanner);
                // load is called only after the view is attached to the layout, so the banner has
                // a parent to draw in once it arrives.
                bottomBanner.load();
            }
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }


            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

            }
        });
    }

    /**
     * Turns the screen width in pixels into dp by dividing by the density, and the int cast
     * truncates the result. For example, 1080 px at density 2.625 gives 411.43, which becomes 411
     * dp. AdMob then returns an anchored adaptive banner size for that width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);

        // Return the anchored adaptive banner size for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Maps the tapped button to its number and saves it. For example, tapping bg7 writes
     * selecttheme=7, which replaces any earlier choice. A view whose id matches no case falls
     * through the switch, and nothing happens.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bg1:
                // putInt replaces the previous value under the same key. commit writes to disk
                // synchronously on the UI thread, so the value is stored before the toast appears.
                editor.putInt("selecttheme", 1);
                editor.commit();
                // The toast is made with the application context and uses the same
                // background_selected message for every choice.
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg2:
                editor.putInt("selecttheme", 2);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg3:
                editor.putInt("selecttheme", 3);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg4:
                editor.putInt("selecttheme", 4);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg5:
                editor.putInt("selecttheme", 5);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg6:
                editor.putInt("selecttheme", 6);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg7:
                editor.putInt("selecttheme", 7);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg8:
                editor.putInt("selecttheme", 8);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg9:
                editor.putInt("selecttheme", 9);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

            case R.id.bg10:
                editor.putInt("selecttheme", 10);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg11:
                editor.putInt("selecttheme", 11);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg12:
                editor.putInt("selecttheme", 12);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg13:
                editor.putInt("selecttheme", 13);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg14:
                editor.putInt("selecttheme", 14);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;
            case R.id.bg15:
                editor.putInt("selecttheme", 15);
                editor.commit();
                Toast.makeText(getApplicationContext(), getApplicationContext().getString(R.string.background_selected),
                        Toast.LENGTH_LONG).show();
                break;

        }
    }

    @Override
    public void onResume() {
        // This override only calls the superclass; it touches neither the ad nor the preferences.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The AdView's resources are released before the activity finishes tearing down. adView is
        // always non-null here because onCreate assigns it without any condition.
        adView.destroy();
        super.onDestroy();
    }



    @Override
    public void onBackPressed() {
        // This override only calls the superclass, so pressing back simply closes the picker; the
        // last committed choice stays saved.
        super.onBackPressed();
    }
}
