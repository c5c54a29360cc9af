// Stand-in for the liang530 base library: logging through android.util.Log.
package com.liang530.log;

import android.util.Log;

public class L {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
