/*
 * Parses the text as a BigDecimal and, if that works, animates a float from 0 to it over duration.
 * Each frame is rounded half-up to the number's own scale, and a new call first cancels the
 * running animation.
 */
package com.quasanex.app.huov7.vip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * A text that counts up from 0 to a number, keeping the number's decimal places ("12.50" counts
 * through "3.25" to "12.50"). A text that is no number is shown as it is.
 */
public class NumberAnimTextView extends TextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberWithAnim(String number) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            // A null argument throws here on trim and is caught like an unparseable one, so
            // setText(null) clears the text.
            target = new BigDecimal(number.trim());
        } catch (RuntimeException e) {
            setText(number);
            return;
        }
        // A negative scale, as from 1E+3, becomes 0, so frames show whole numbers.
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, target.floatValue());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation.getAnimatedFraction() >= 1f) {
                    // The last frame writes the parsed value exactly; float frames alone could end
                    // slightly off.
                    setText(target.toPlainString());
                } else {
                    setText(new BigDecimal((float) animation.getAnimatedValue()).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
                }
            }
        });
        animator.start();
    }
}
