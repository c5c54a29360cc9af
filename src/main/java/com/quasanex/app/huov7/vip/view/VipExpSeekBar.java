/*
 * The setters each store a value or the thumb and call invalidate, so the next onDraw rebuilds the
 * whole bar from the four fields, with nothing cached between draws. onDraw draws a grey track
 * along the vertical centre, then a coloured fill from the track's start to the progress point,
 * then the thumb over that point.
 */
package com.quasanex.app.huov7.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.quasanex.app.huov7.R;

/**
 * The VIP centre's experience bar: a track from min to max, filled up to progress, with a thumb
 * at the progress. Shows only; it takes no touches.
 */
public class VipExpSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float progress = 0f;
    private Drawable thumb;

    public VipExpSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setThumbDrawable(Drawable thumb) {
        this.thumb = thumb;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int thumbSize = getHeight();
        // The track is inset by half a thumb on each side, so a thumb centred on either end still
        // fits inside the padding.
        float left = getPaddingLeft() + thumbSize / 2f;
        float right = getWidth() - getPaddingRight() - thumbSize / 2f;
        float y = getHeight() / 2f;
        // Progress is mapped to 0..1 and clamped: min 0, max 200, progress 50 gives 0.25, and
        // progress 250 gives 1. When max is not above min, the fill stays empty instead of
        // dividing by a zero or negative span.
        float fraction = max > min ? Math.max(0f, Math.min(1f, (progress - min) / (max - min))) : 0f;
        float x = left + (right - left) * fraction;
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(getResources().getColor(R.color.color_vip));
        canvas.drawLine(left, y, x, y, paint);
        if (thumb != null) {
            // The thumb is a square as tall as the view, centred on the fill's end.
            thumb.setBounds((int) (x - thumbSize / 2f), 0, (int) (x + thumbSize / 2f), thumbSize);
            thumb.draw(canvas);
        }
    }
}
