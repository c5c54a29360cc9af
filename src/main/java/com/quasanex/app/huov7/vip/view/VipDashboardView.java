/*
 * Draws a grey track over the full sweep, a coloured arc over the share that shownValue reaches
 * between calibrationMin and calibrationMax, and the pattern text. Most setters redraw at once;
 * setProgressAnimTime only affects the next animation.
 */
package com.quasanex.app.huov7.vip.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * The VIP centre's dial of today's experience: an arc from the calibration's min to its max,
 * filled up to the value, with the value written in the middle through a pattern ("{level}" is
 * replaced by the value).
 */
public class VipDashboardView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Angles are in degrees, clockwise from three o'clock as drawArc takes them; 180 and 180 draw
     * the upper half circle.
     */
    private float startAngle = 180f;
    private float sweepAngle = 180f;
    private int animTime = 1000;
    private String valueLevelPattern = "{level}";
    private int calibrationMin = 0;
    private int calibrationMax = 100;
    private float shownValue;
    private ValueAnimator animator;

    public VipDashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.color_vip));
    }

    public void setArcAngle(float startAngle, float sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setProgressAnimTime(int animTime) {
        this.animTime = animTime;
    }

    public void setValueLevelPattern(String valueLevelPattern) {
        this.valueLevelPattern = valueLevelPattern;
        invalidate();
    }

    public void setCalibration(int min, int max) {
        calibrationMin = min;
        calibrationMax = max;
        invalidate();
    }

    /**
     * @param animate true: the dial moves to the value over the progress animation time
     * @param reset   true: it moves from the calibration's min, false: from the value shown now
     */
    public void setValue(int value, boolean animate, boolean reset) {
        if (animator != null) {
            // Stops an older animation so two never write shownValue at once. With reset false,
            // the new one starts from where the old one stopped.
            animator.cancel();
        }
        if (!animate) {
            shownValue = value;
            invalidate();
            return;
        }
        // For example, with range 0..100 and shownValue 40, reset false animates 40 to 70 and
        // reset true animates 0 to 70.
        animator = ValueAnimator.ofFloat(reset ? calibrationMin : shownValue, value);
        animator.setDuration(animTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shownValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A twelfth of the shorter side; a 240x120 view, for example, gets a 10 px stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        // For a half dial the centre sits one stroke above the bottom. A 240x120 view gives radius
        // min(120, 120) - 10 = 110 and cy = 110.
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() - stroke;
        // A sweep over 180 degrees reaches below the centre, so the circle is centred and fitted
        // to the shorter side.
        if (sweepAngle > 180f) {
            radius = Math.min(getWidth(), getHeight()) / 2f - stroke;
            cy = getHeight() / 2f;
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, startAngle, sweepAngle, false, arcPaint);
        int range = calibrationMax - calibrationMin;
        // Clamped to 0..1. A range of 0..100 with 40 shown gives 0.4, a 72 degree fill of a 180
        // sweep. A range of 0 or less skips the division and fills nothing.
        float fraction = range > 0 ? Math.max(0f, Math.min(1f, (shownValue - calibrationMin) / range)) : 0f;
        arcPaint.setColor(getResources().getColor(R.color.color_vip));
        canvas.drawArc(oval, startAngle, sweepAngle * fraction, false, arcPaint);
        textPaint.setTextSize(radius / 2.5f);
        // Math.round shows the animated float as a whole number, placed a quarter radius above the
        // centre.
        canvas.drawText(valueLevelPattern.replace("{level}", String.valueOf(Math.round(shownValue))), cx, cy - radius / 4f, textPaint);
    }
}
