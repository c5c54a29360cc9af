/*
 * Shows the gift detail layout, and ButterKnife routes taps on the title bar back icon, the title
 * bar right text and the gift get view to onClick. The first two close the screen, and the gift
 * get id matches no case.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;

public class GiftCarDetailActivity extends ImmerseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_detail_activity);
        // Must follow setContentView, because binding looks the ids up in the layout that was just
        // set.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
    }

    @OnClick({com.qijin189.huosuapp.R.id.iv_titleLeft, R.id.tv_titleRight, R.id.tv_gift_get})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.qijin189.huosuapp.R.id.iv_titleLeft:
                finish();
                break;
            case R.id.tv_titleRight:
                finish();
                break;
        }
    }
}
