/*
 * Adds nothing to GridLayoutManager; it lays items out in spanCount columns.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
