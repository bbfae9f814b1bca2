/*
 * Resolves the launcher class by name from the launch intent rather than naming MainActivity, and
 * builds it with setup. It then walks the content view tree depth-first and prints one line per
 * leaf: checkboxes and switches as "[x] label" or "[ ] label", and other text views as "[text]".
 * Layouts print nothing of their own, and views of any other kind are skipped.
 */
package com.talvelor.screen.sport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, not a test: launches the app under Robolectric as Android does, through the
 * manifest's MAIN/LAUNCHER entry, and prints what the launcher screen shows.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("== " + activity.getTitle() + " (" + launcher.getSimpleName() + ")");
        // android.R.id.content is the frame that holds the inflated layout, so window decor is
        // left out.
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof CompoundButton) {
            System.out.println((((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + ((TextView) view).getText());
        } else if (view instanceof TextView) {
            System.out.println("[" + ((TextView) view).getText() + "]");
        }
    }
}
