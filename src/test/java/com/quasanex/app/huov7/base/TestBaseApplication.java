package com.quasanex.app.huov7.base;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application in tests and in the start command (Robolectric takes it by its name, one per
 * run). ButterKnife drops clicks until a posted re-enable runs; a test that ends right after a
 * click leaves that static switch off, as Robolectric drops the post, so each test starts with
 * clicks on. Robolectric binds no service by itself: as Android's host would, each service that
 * the manifest declares is bound to the instance that Robolectric creates.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            for (ServiceInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SERVICES).services) {
                Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
                shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, type),
                        Robolectric.buildService(type).create().get().onBind(new Intent(this, type)));
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
