/*
 * Robolectric tests of LockScreenActivity, always opened through AppFlow's screen-off route. They
 * cover the background (bg1 by default, or the one picked in ScreenLockWalpaer), the pager opening
 * on the time-and-date slider, and the four-digit keypad. For the keypad they cover 1234 unlocking
 * when no "code" is stored, clearing on a wrong code, removing the last digit on cancel, and the
 * unlock sound when "sound" is on. The helpers reach views through wrapperView and through the
 * pager adapter's views list.
 */
package com.talvelor.screen.sport.puppylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvelor.screen.sport.AppFlow;
import com.talvelor.screen.sport.R;
import com.talvelor.screen.sport.heartlock.MyApplication;
import com.talvelor.screen.sport.heartlock.ScreenLockWalpaer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("SettingPreference", 0);

    private static void press(LockScreenActivity lock, int... keys) {
        for (int key : keys) {
            // Each id is looked up under wrapperView and clicked in the given order, so one, two,
            // three, four enters the digits field by field.
            lock.wrapperView.findViewById(key).performClick();
        }
    }

    private static String field(LockScreenActivity lock, int id) {
        return ((TextView) lock.wrapperView.findViewById(id)).getText().toString();
    }

    private static RelativeLayout page(LockScreenActivity lock, int position) {
        ViewPager pager = lock.wrapperView.findViewById(R.id.myViewPager);
        // Takes the page from the adapter's own list by position; the tests below use 1 for the
        // slider and 0 for the keypad.
        return ((LockScreenActivity.MyPagerAdapter) pager.getAdapter()).views.get(position);
    }

    @Test
    public void showsTheDefaultBackgroundAndOpensOnTheSliderWithTimeAndDate() {
        LockScreenActivity lock = AppFlow.lockScreenOnScreenOff().get();
        ImageView background = lock.wrapperView.findViewById(R.id.imgBackground);
        // getCreatedFromResId identifies the drawable by the resource it was loaded from.
        assertEquals(R.drawable.bg1, shadowOf(background.getDrawable()).getCreatedFromResId());

        ViewPager pager = lock.wrapperView.findViewById(R.id.myViewPager);
        // Item 1 is the slider, so the screen opens with the keypad one page away at item 0.
        assertEquals(1, pager.getCurrentItem());
        RelativeLayout slider = page(lock, 1);
        assertTrue(slider instanceof SliderClass);
        Date now = new Date();
        // Both sides format the current time in the default locale, so the test assumes the minute
        // does not change between setup and this line.
        assertEquals(new SimpleDateFormat("HH:mm").format(now),
                ((TextView) slider.findViewById(R.id.tv_time)).getText().toString());
        // The expected date is the short weekday, a comma and a space, then the day and the short
        // month.
        assertEquals(new SimpleDateFormat("EEE").format(now) + ", " + new SimpleDateFormat("dd MMM").format(now),
                ((TextView) slider.findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void showsTheBackgroundPickedInScreenLockWalpaer() {
        ScreenLockWalpaer screen = Robolectric.buildActivity(ScreenLockWalpaer.class,
                AppFlow.openFromLauncher(R.id.lock_wallpaper)).setup().get();
        screen.findViewById(R.id.image7).performClick();
        // The toast and finishing show that the pick was accepted; the lock screen built
        // afterwards must then load bg7.
        assertEquals(screen.getString(R.string.background_selected), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        ImageView background = AppFlow.lockScreenOnScreenOff().get().wrapperView.findViewById(R.id.imgBackground);
        assertEquals(R.drawable.bg7, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theDefaultCodeUnlocksWhenNoneIsSaved() {
        ActivityController<LockScreenActivity> controller = AppFlow.lockScreenOnScreenOff();
        // setup has already resumed the activity, so the shared visible flag is set.
        assertTrue(MyApplication.isActivityVisible());
        press(controller.get(), R.id.one, R.id.two, R.id.three, R.id.four);
        assertTrue(controller.get().isFinishing());
        // One unlock starting from empty preferences leaves "index" at 1.
        assertEquals(1, prefs.getInt("index", 0));
        // Destroy must leave the visible flag false, or the next screen-off would start no lock
        // screen.
        controller.pause().stop().destroy();
        assertFalse(MyApplication.isActivityVisible());
    }

    @Test
    public void aWrongCodeClearsAllFourFields() {
        // A saved code replaces 1234, so the entry below is wrong.
        prefs.edit().putString("code", "5209").commit();
        LockScreenActivity lock = AppFlow.lockScreenOnScreenOff().get();
        press(lock, R.id.one, R.id.two, R.id.three, R.id.four);
        assertFalse(lock.isFinishing());
        for (int id : new int[]{R.id.password01, R.id.password02, R.id.password03, R.id.password04}) {
            // Four empty fields show that the whole wrong entry is cleared and the next code
            // starts again at field one.
            assertEquals("", field(lock, id));
        }
        // The same screen then accepts the saved code, so a wrong try does not block further
        // entries.
        press(lock, R.id.five, R.id.two, R.id.zero, R.id.nine);
        assertTrue(lock.isFinishing());
    }

    @Test
    public void cancelClearsTheLastDigitOnly() {
        LockScreenActivity lock = AppFlow.lockScreenOnScreenOff().get();
        // Trace: 7, 8 and 9 fill fields one to three, cancel clears field three, and the next
        // digit, 6, goes back into field three, leaving field four empty.
        press(lock, R.id.seven, R.id.eight, R.id.nine, R.id.cancel);
        assertEquals("7", field(lock, R.id.password01));
        assertEquals("8", field(lock, R.id.password02));
        assertEquals("", field(lock, R.id.password03));
        press(lock, R.id.six);
        assertEquals("6", field(lock, R.id.password03));
        assertEquals("", field(lock, R.id.password04));
    }

    @Test
    public void theUnlockSoundPlaysWhenSoundIsOn() {
        // Gives every media source a 100 ms duration and no preparation delay, so the shadow
        // MediaPlayer can prepare and play instead of failing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        prefs.edit().putBoolean("sound", true).commit();
        LockScreenActivity lock = AppFlow.lockScreenOnScreenOff().get();
        // Page 0 is the keypad, whose mediaPlayer is checked after the unlock.
        NumberClass pad = (NumberClass) page(lock, 0);
        press(lock, R.id.one, R.id.two, R.id.three, R.id.four);
        assertTrue(pad.mediaPlayer.isPlaying());
    }
}
