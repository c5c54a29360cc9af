package com.quasanex.app.huov7.view.countDown;

import android.os.SystemClock;

/**
 * One countdown run by CountdownManager: the time left, the view that shows it and what happens
 * at zero.
 */
public abstract class AbsCountdownHook {
    private final long endTime;

    /**
     * @param remainMillis milliseconds left from now (the exchange list's remainMillisecond)
     */
    public AbsCountdownHook(long remainMillis) {
        endTime = SystemClock.elapsedRealtime() + remainMillis;
    }

    /** Seconds left, 0 once the end is reached. */
    public long getRemainSeconds() {
        return Math.max(0, (endTime - SystemClock.elapsedRealtime() + 999) / 1000);
    }

    public abstract void onCountdownFinish();

    public abstract TextViewTimer getTimerView();

    /** false once the view is gone: the manager then drops the hook. */
    public abstract boolean isViewAttached();
}
