/*
 * Robolectric tests of WalpaerActivity. Pressing a background stores its number as "selecttheme"
 * and keeps the screen open, unlike ScreenLockWalpaer, which finishes. The second test expects a
 * Unity BannerView to be added last to mainLayout once the AdView load has failed.
 */
package com.talvelor.screen.sport.puppylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;

import com.talvelor.screen.sport.AppFlow;
import com.talvelor.screen.sport.R;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WalpaerActivityTest {

    @Test
    public void storesThePressedBackgroundAndStaysOpen() {
        Context app = RuntimeEnvironment.getApplication();
        WalpaerActivity screen = Robolectric.buildActivity(WalpaerActivity.class,
                AppFlow.openFromLauncher(R.id.wallpaper)).setup().get();
        screen.findViewById(R.id.bg12).performClick();
        assertEquals(12, app.getSharedPreferences("SettingPreference", 0).getInt("selecttheme", 0));
        assertEquals(app.getString(R.string.background_selected), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailedAdLoadPutsAUnityBannerInMainLayout() {
        // Built without the launcher intent, since only the ad fallback matters here.
        WalpaerActivity screen = Robolectric.buildActivity(WalpaerActivity.class).setup().get();
        // The AdView used in these tests posts its failure to the main looper, so idling is what
        // delivers onAdFailedToLoad.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup mainLayout = screen.findViewById(R.id.mainLayout);
        assertTrue(mainLayout.getChildAt(mainLayout.getChildCount() - 1) instanceof BannerView);
    }
}
