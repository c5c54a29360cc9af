/*
 * Lays out one horizontal row of two texts, the time and then the server name. Each is styled
 * alike with 16 dp of room after it, and the row has 4 dp above and below.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * One line of a game's server list: the opening time and the server name.
 */
public class StartServerView extends LinearLayout {

    public StartServerView(Context context, String time, String sername) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = BaseAppUtil.dip2px(context, 4);
        setPadding(0, padding, 0, padding);
        addText(time);
        addText(sername);
    }

    private void addText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.text_main_black));
        // The value is in sp, the unit setTextSize(float) uses.
        textView.setTextSize(13);
        // Right padding rather than a margin keeps the gap inside each text view.
        textView.setPadding(0, 0, BaseAppUtil.dip2px(getContext(), 16), 0);
        addView(textView);
    }
}
