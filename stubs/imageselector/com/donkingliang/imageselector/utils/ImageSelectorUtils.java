// Stand-in for the ImageSelector library (com.donkingliang.imageselector): the short way to open
// the picker for a result ("select_result").
package com.donkingliang.imageselector.utils;

import android.app.Activity;

import java.util.ArrayList;

public class ImageSelectorUtils {

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount) {
        openPhoto(activity, requestCode, isSingle, maxSelectCount, null);
    }

    public static void openPhoto(Activity activity, int requestCode, boolean isSingle, int maxSelectCount, ArrayList<String> selected) {
        ImageSelector.builder().setSingle(isSingle).setMaxSelectCount(maxSelectCount).setSelected(selected).start(activity, requestCode);
    }
}
