package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;

/**
 * The download bar at the bottom of a game's detail page: a button that names the game's size.
 */
public class GameDetailDownView extends TextView {

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(getResources().getColor(R.color.bg_blue));
        setText("下载");
    }

    public void setGameBean(GameBean gameBean) {
        setText(TextUtils.isEmpty(gameBean.getSize()) ? "下载" : "下载（" + gameBean.getSize() + "）");
    }
}
