/*
 * Shows the lock screen as a separate window added through WindowManager, with the activity layout
 * inflated into that window rather than set as content. The background comes from the
 * "selecttheme" number stored by the wallpaper picker, and a two-page ViewPager holds a
 * NumberClass page and a SliderClass page, opening on the slider. Static mInstance and editor let
 * closeActivity finish the current instance from other code, and the "index" preference decides in
 * onDestroy whether MyApplication hears paused or finished.
 */
package com.talvelor.screen.sport.puppylock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talvelor.screen.sport.R;
import com.talvelor.screen.sport.heartlock.MyApplication;

import java.util.ArrayList;

public class LockScreenActivity extends AppCompatActivity {
    static int index;
    /**
     * Last instance to run onCreate; closeActivity finishes it.
     */
    static Activity mInstance;
    /**
     * Static so closeActivity can reach it; assigned in onCreate.
     */
    static SharedPreferences.Editor editor;
    SharedPreferences prefs;
    SharedPreferences preferences;
    WindowManager winMan;
    RelativeLayout slideLayout;
    RelativeLayout wrapperView;
    ImageView backGround;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        WindowManager.LayoutParams layoutParams;
        super.onCreate(savedInstanceState);
        // Window type by API level: 23 and 24 use TYPE_TOAST, 26 and above
        // TYPE_APPLICATION_OVERLAY, and any other level TYPE_SYSTEM_ERROR; the flag value is the
        // same in all three.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_TOAST, 4719872, PixelFormat.TRANSLUCENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 4719872, PixelFormat.TRANSLUCENT);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, 4719872, PixelFormat.TRANSLUCENT);
        }
        // The window is owned by WindowManager through the application context, so it stays until
        // onDestroy removes it.
        winMan = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wrapperView = new RelativeLayout(getBaseContext());
        getWindow().setAttributes(layoutParams);
        // The layout goes into wrapperView, so every view lookup below must go through
        // wrapperView.findViewById.
        View.inflate(this, R.layout.activity_main, wrapperView);
        winMan.addView(wrapperView, layoutParams);


        backGround = wrapperView.findViewById(R.id.imgBackground);
        this.prefs = getSharedPreferences("SettingPreference", MODE_PRIVATE);
        mInstance = this;

        index = this.prefs.getInt("index", 0);
        editor = this.prefs.edit();
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // A missing value defaults to 1 and shows bg1; 1 to 15 pick bg1 to bg15, and any other
        // number leaves the layout's own image.
        if (prefs.getInt("selecttheme", 1) == 1) {
            backGround.setImageResource(R.drawable.bg1);
        } else if (prefs.getInt("selecttheme", 1) == 2) {
            backGround.setImageResource(R.drawable.bg2);
        } else if (prefs.getInt("selecttheme", 1) == 3) {
            backGround.setImageResource(R.drawable.bg3);
        } else if (prefs.getInt("selecttheme", 1) == 4) {
            backGround.setImageResource(R.drawable.bg4);
        } else if (prefs.getInt("selecttheme", 1) == 5) {
            backGround.setImageResource(R.drawable.bg5);
        } else if (prefs.getInt("selecttheme", 1) == 6) {
            backGround.setImageResource(R.drawable.bg6);
        } else if (prefs.getInt("selecttheme", 1) == 7) {
            backGround.setImageResource(R.drawable.bg7);
        } else if (prefs.getInt("selecttheme", 1) == 8) {
            backGround.setImageResource(R.drawable.bg8);
        } else if (prefs.getInt("selecttheme", 1) == 9) {
            backGround.setImageResource(R.drawable.bg9);
        } else if (prefs.getInt("selecttheme", 1) == 10) {
            backGround.setImageResource(R.drawable.bg10);
        } else if (prefs.getInt("selecttheme", 1) == 11) {
            backGround.setImageResource(R.drawable.bg11);
        } else if (prefs.getInt("selecttheme", 1) == 12) {
            backGround.setImageResource(R.drawable.bg12);
        } else if (prefs.getInt("selecttheme", 1) == 13) {
            backGround.setImageResource(R.drawable.bg13);
        } else if (prefs.getInt("selecttheme", 1) == 14) {
            backGround.setImageResource(R.drawable.bg14);
        } else if (prefs.getInt("selecttheme", 1) == 15) {
            backGround.setImageResource(R.drawable.bg15);
        }

        slideLayout = wrapperView.findViewById(R.id.rl_slide);
        ViewPager myPager = wrapperView.findViewById(R.id.myViewPager);

        MyPagerAdapter adapter = new MyPagerAdapter();
        myPager.setAdapter(adapter);
        // Page 0 is NumberClass and page 1 is SliderClass, so the screen opens on the slider.
        myPager.setCurrentItem(1);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is not passed on to super.onKeyDown, where the default back handling would start.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An index of 0 reports a pause; any other value is reset to 0 before reporting the
        // activity finished, for example 1 becomes 0 and activityFinished runs.
        if (this.prefs.getInt("index", 0) == 0) {
            MyApplication.activityPaused();
        } else {
            editor.putInt("index", 0).commit();
            MyApplication.activityFinished();
        }
        // The overlay was added to WindowManager, not to the activity, so it has to be removed
        // here or it would outlive the activity.
        winMan.removeView(wrapperView);
        wrapperView.removeAllViews();


    }

    @Override
    public void onResume() {

        // Resume and pause are reported to MyApplication, whose isActivityVisible
        // ScreenStateReceiver checks on screen-off.
        MyApplication.activityResumed();
        super.onResume();
    }

    @Override
    public void onPause() {
        MyApplication.activityPaused();
        super.onPause();
    }

    /**
     * Both pages are built once and kept in views; instantiateItem adds the stored view and
     * destroyItem removes it, so the same page object comes back each time.
     */
    class MyPagerAdapter extends PagerAdapter {

        ArrayList<RelativeLayout> views = new ArrayList<RelativeLayout>();

        public MyPagerAdapter() {
            views.add(new NumberClass(LockScreenActivity.this));
            views.add(new SliderClass(LockScreenActivity.this));

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = views.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }

    /**
     * Resets index to 0, then finishes the stored instance and returns true, or returns false if
     * no instance has been set; it needs an earlier onCreate, which assigns the static editor.
     */
    public static boolean closeActivity() {
        editor.putInt("index", 0).commit();
        if (mInstance == null) {
            return false;
        }
        mInstance.finish();
        return true;
    }

}
