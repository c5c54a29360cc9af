// Stand-in for the game SDK library: short toasts.
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

public class T {

    public static void show(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
