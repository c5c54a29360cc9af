// Stand-in for the liang530 base library: one SharedPreferences file of the app; put* return the editor for the caller's commit() or apply().
package com.liang530.log;

import android.content.Context;
import android.content.SharedPreferences;

public class SP {

    private static SharedPreferences preferences;

    /** Called once by the app's Application.onCreate. */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("liang530_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static SharedPreferences.Editor putLong(String key, long value) {
        return preferences.edit().putLong(key, value);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /** A null value removes the key. */
    public static SharedPreferences.Editor putString(String key, String value) {
        return preferences.edit().putString(key, value);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static SharedPreferences.Editor putInt(String key, int value) {
        return preferences.edit().putInt(key, value);
    }
}
