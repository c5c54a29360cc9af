/*
 * Sets an ImageView's drawable to a badge drawn in code: the two setters differ only in the colour
 * resource they pass. LevelIcon fills its bounds with a pill and writes the text over it in white,
 * sizing both from the bounds, so it scales with the view.
 */
package com.quasanex.app.huov7.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;

/**
 * The VIP level icon: a badge reading "V" and the level, gold for an active VIP and grey for an
 * expired one or a level not reached yet.
 */
public class VipIconSetUtil {

    public static void setActiveLevelIcon(int level, ImageView imageView) {
        imageView.setImageDrawable(new LevelIcon(level, imageView.getResources().getColor(R.color.color_vip), imageView.getResources().getDisplayMetrics().density));
    }

    public static void setInactiveLevelIcon(int level, ImageView imageView) {
        imageView.setImageDrawable(new LevelIcon(level, imageView.getResources().getColor(R.color.gray), imageView.getResources().getDisplayMetrics().density));
    }

    private static class LevelIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String text;
        private final int color;
        /**
         * Screen density, used only for the intrinsic size of 32 by 16 dp.
         */
        private final float density;

        LevelIcon(int level, int color, float density) {
            this.text = "V" + level;
            this.color = color;
            this.density = density;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setColor(color);
            // A corner radius of half the height rounds the ends fully; at density 2 the bounds
            // are 64 by 32 px, so the radius is 16 px.
            canvas.drawRoundRect(new RectF(bounds), bounds.height() / 2f, bounds.height() / 2f, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(bounds.height() * 0.7f);
            // ascent is negative and descent positive, so subtracting half their sum lowers the
            // baseline just enough to centre the glyphs vertically.
            canvas.drawText(text, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return (int) (32 * density);
        }

        @Override
        public int getIntrinsicHeight() {
            return (int) (16 * density);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        /**
         * Translucent, since the rounded ends leave parts of the bounds uncovered.
         */
        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
