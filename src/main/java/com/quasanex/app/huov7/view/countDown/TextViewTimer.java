package com.quasanex.app.huov7.view.countDown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text that shows a countdown. CountdownManager hands it the seconds left each second; its
 * listener writes the text.
 */
public class TextViewTimer extends TextView {
    private CountDownDefault listener;

    public TextViewTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(CountDownDefault listener) {
        this.listener = listener;
    }

    public void showRemain(long remainSeconds) {
        if (listener != null) {
            listener.onTick(this, remainSeconds);
        }
    }
}
