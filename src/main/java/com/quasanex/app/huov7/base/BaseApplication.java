/*
 * The Application subclass keeps itself in a static field, then starts SP, AppManager and
 * FileDownloader with that context.
 */
package com.quasanex.app.huov7.base;

import android.app.Application;

import com.liang530.log.SP;
import com.liulishuo.filedownloader.FileDownloader;
import com.liang530.manager.AppManager;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        SP.init(this);
        AppManager.init(this);
        FileDownloader.setup(this);
    }
}
