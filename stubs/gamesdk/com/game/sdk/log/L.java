// Stand-in for the game SDK library: logging through android.util.Log.
package com.game.sdk.log;

import android.util.Log;

public class L {

    private static final String DEFAULT_TAG = "L";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }
}
