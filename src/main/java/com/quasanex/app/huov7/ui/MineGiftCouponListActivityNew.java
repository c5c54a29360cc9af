/*
 * Places a MineEntityFragment into fl_content of a plain fragment layout; start ignores tab and
 * passes only the title.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.os.Bundle;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.ui.fragment.MineEntityFragment;

/**
 * The user's gifts and goods: hosts the goods list.
 */
public class MineGiftCouponListActivityNew extends PlainActivity {

    public static void start(Context context, int tab, String title) {
        context.startActivity(newIntent(context, MineGiftCouponListActivityNew.class, title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the earlier
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MineEntityFragment()).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_fragment;
    }
}
