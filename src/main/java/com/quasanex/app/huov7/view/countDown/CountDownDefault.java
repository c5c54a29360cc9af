package com.quasanex.app.huov7.view.countDown;

import java.util.Locale;

/**
 * The usual look of a TextViewTimer: the time left as HH:mm:ss.
 */
public class CountDownDefault {

    public void onTick(TextViewTimer view, long remainSeconds) {
        view.setText(String.format(Locale.US, "%02d:%02d:%02d",
                remainSeconds / 3600, remainSeconds / 60 % 60, remainSeconds % 60));
    }
}
