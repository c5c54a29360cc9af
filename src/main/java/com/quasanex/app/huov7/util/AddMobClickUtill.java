package com.quasanex.app.huov7.util;

import com.game.sdk.log.L;
import com.quasanex.app.huov7.constant.MetricEventEnum;

/**
 * Usage metrics. This build has no metrics service: each event is written to the log.
 */
public class AddMobClickUtill {
    private static final String TAG = "AddMobClickUtill";

    public static void huodong_dialog_click() {
        L.d(TAG, "event huodong_dialog_click");
    }

    public static void metricSingleEvent(MetricEventEnum event) {
        L.d(TAG, "event " + event.name());
    }
}
