package com.quasanex.app.huov7.base;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application in tests (Robolectric takes it by its name, one per test). ButterKnife drops
 * clicks until a posted re-enable runs; a test that ends right after a click leaves that static
 * switch off, as Robolectric drops the post, so each test starts with clicks on.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
