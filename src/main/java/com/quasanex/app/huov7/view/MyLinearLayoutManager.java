/*
 * Adds nothing to LinearLayoutManager. Both constructors pass straight through, and the
 * one-argument form gives a vertical, non-reversed list.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
