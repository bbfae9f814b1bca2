/*
 * Reads and writes the locker on/off flag under Constant.LOCK_STATUS in the app's default shared
 * preferences, which is a different file from "SettingPreference".
 */
package com.talvelor.screen.sport.puppylock;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceData {
    public static SharedPreferences getSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setLockerStatus(Context ctx, Boolean Isenable) {
        SharedPreferences sharedPref = getSharedPreferences(ctx);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(Constant.LOCK_STATUS, Isenable);
        editor.commit();
    }

    public static Boolean getLockerStatus(Context ctx) {
        SharedPreferences sharedPref = getSharedPreferences(ctx);
        // Returns false when the flag has never been stored.
        return sharedPref.getBoolean(Constant.LOCK_STATUS, false);
    }

}
