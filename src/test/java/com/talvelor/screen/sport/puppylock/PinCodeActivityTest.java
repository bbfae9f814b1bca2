/*
 * Robolectric test of PinCodeActivity opened from the launcher's change_pin button. A
 * three-character entry must show the fourcode toast, keep the screen open and store nothing. A
 * four-character entry must finish the screen and store "code".
 */
package com.talvelor.screen.sport.puppylock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.talvelor.screen.sport.AppFlow;
import com.talvelor.screen.sport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PinCodeActivityTest {

    private PinCodeActivity enter(String pin) {
        // Every call goes through a new launcher and a new screen, so the two entries share no
        // view state.
        PinCodeActivity screen = Robolectric.buildActivity(PinCodeActivity.class,
                AppFlow.openFromLauncher(R.id.change_pin)).setup().get();
        ((EditText) screen.findViewById(R.id.mypin)).setText(pin);
        screen.findViewById(R.id.code).performClick();
        return screen;
    }

    @Test
    public void savesAFourCharacterPinAndRefusesAnyOtherLength() {
        Context app = RuntimeEnvironment.getApplication();
        PinCodeActivity screen = enter("123");
        assertFalse(screen.isFinishing());
        assertEquals(app.getString(R.string.fourcode), ShadowToast.getTextOfLatestToast());
        // A null default shows that the refused entry wrote no code at all.
        assertNull(app.getSharedPreferences("SettingPreference", 0).getString("code", null));

        screen = enter("9876");
        assertTrue(screen.isFinishing());
        assertEquals("9876", app.getSharedPreferences("SettingPreference", 0).getString("code", null));
    }
}
