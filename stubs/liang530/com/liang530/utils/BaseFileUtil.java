// Stand-in for the liang530 base library: file helpers.
package com.liang530.utils;

import android.content.Context;

import java.io.File;

public class BaseFileUtil {

    /** The path of the folder dirName in the app's cache (external when there is one), created if missing. */
    public static String getCacheDirPath(Context context, String dirName) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, dirName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
