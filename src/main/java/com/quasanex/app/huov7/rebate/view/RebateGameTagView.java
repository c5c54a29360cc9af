/*
 * Draws a horizontal row of coloured tag labels. addTag only stores a name, a text colour and a
 * background colour; nothing appears until showTags rebuilds every child from the stored list.
 * clearTags empties both the list and the row.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.base.BaseAppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of small coloured tags. Tags are collected with addTag and drawn by showTags; colours are
 * "#rrggbb" strings.
 */
public class RebateGameTagView extends LinearLayout {
    /**
     * Each entry is {name, text colour, background colour}, in that order, and showTags reads them
     * by index.
     */
    private final List<String[]> tags = new ArrayList<>();

    public RebateGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void clearTags() {
        tags.clear();
        removeAllViews();
    }

    public void addTag(String name, String fontColor, String bgColor) {
        tags.add(new String[]{name, fontColor, bgColor});
    }

    /**
     * Removes existing children first, so calling it twice does not duplicate tags. The 4dp value
     * is converted to pixels once and serves as padding, corner radius and right margin.
     * Color.parseColor throws on a colour string it cannot parse.
     */
    public void showTags() {
        removeAllViews();
        int padding = BaseAppUtil.dip2px(getContext(), 4);
        for (String[] tag : tags) {
            TextView textView = new TextView(getContext());
            textView.setText(tag[0]);
            textView.setTextSize(11);
            textView.setTextColor(Color.parseColor(tag[1]));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor(tag[2]));
            background.setCornerRadius(padding);
            textView.setBackground(background);
            textView.setPadding(padding, 0, padding, 0);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.rightMargin = padding;
            addView(textView, lp);
        }
    }
}
