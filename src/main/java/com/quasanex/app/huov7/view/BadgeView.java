/*
 * Builds a white-on-red rounded count label that starts GONE and, given a target inside a
 * ViewGroup, inserts itself into that group. show and hide switch only between VISIBLE and GONE,
 * so a hidden badge takes no space.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * A red count badge. It places itself in the target's parent, right after the target, with
 * LinearLayout.LayoutParams; it starts hidden until show().
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = BaseAppUtil.dip2px(context, 4);
        setPadding(padding, 0, padding, 0);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        background.setCornerRadius(BaseAppUtil.dip2px(context, 8));
        setBackground(background);
        setVisibility(GONE);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (target != null && target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            // Index plus one puts the badge right after the target. With a null target, or a
            // parent that is no ViewGroup, nothing is added and the caller must place the badge.
            parent.addView(this, parent.indexOfChild(target) + 1);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
