// Stand-in for the ImageSelector library (com.donkingliang.imageselector): the picker screen. It
// shows no gallery: it picks the images it finds in a folder, the system property
// "imageselector.dir" or else the app's external files "Pictures" folder, after those already
// selected, up to the maximum, and returns them at once under "select_result".
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int max = intent.getBooleanExtra(ImageSelector.IS_SINGLE, false) ? 1 : intent.getIntExtra(ImageSelector.MAX_SELECT_COUNT, 9);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> selected = intent.getStringArrayListExtra(ImageSelector.SELECTED);
        if (selected != null) {
            result.addAll(selected);
        }
        String dir = System.getProperty("imageselector.dir");
        File folder = dir != null ? new File(dir) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = folder == null ? null : folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && name.matches(".*\\.(jpg|jpeg|png|webp|gif|bmp)") && !result.contains(file.getAbsolutePath())) {
                    result.add(file.getAbsolutePath());
                }
            }
        }
        while (result.size() > max) {
            result.remove(result.size() - 1);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, result));
        finish();
    }
}
