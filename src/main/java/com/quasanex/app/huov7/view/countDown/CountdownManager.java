package com.quasanex.app.huov7.view.countDown;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs every countdown of the app on one tick per second on the main thread. A hook is kept
 * under a key (e.g. a goods id); registering a key again replaces the older hook.
 */
public class CountdownManager {
    private static final CountdownManager instance = new CountdownManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AbsCountdownHook> hooks = new LinkedHashMap<>();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            for (Map.Entry<String, AbsCountdownHook> entry : new ArrayList<>(hooks.entrySet())) {
                update(entry.getKey(), entry.getValue());
            }
            if (!hooks.isEmpty()) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public static CountdownManager getInstance() {
        return instance;
    }

    /** Shows the time left at once and then every second, until zero or until the view is gone. */
    public void register(String key, AbsCountdownHook hook) {
        hooks.put(key, hook);
        update(key, hook);
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void update(String key, AbsCountdownHook hook) {
        if (!hook.isViewAttached()) {
            hooks.remove(key);
            return;
        }
        long remain = hook.getRemainSeconds();
        hook.getTimerView().showRemain(remain);
        if (remain <= 0) {
            hooks.remove(key);
            hook.onCountdownFinish();
        }
    }
}
