package com.quasanex.app.huov7.view.countDown;

import android.os.SystemClock;

/**
 * One countdown run by CountdownManager: the time left, the view that shows it and what happens
 * at zero.
 */
public abstract class AbsCountdownHook {
    private final long endTime;

    /**
     * @param remainSeconds seconds left from now (the exchange list's remainMillisecond, which
     *                      its provider reads as seconds: 86400 is one day)
     */
    public AbsCountdownHook(long remainSeconds) {
        endTime = SystemClock.elapsedRealtime() + remainSeconds * 1000;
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
