/*
 * Looks up the activity's list view in the given root view and stores it in the activity's
 * recyclerview field; unbind later clears that field so the activity no longer holds the view.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.quasanex.app.huov7.R;

public class TestRecyclerViewActivity_ViewBinding<T extends TestRecyclerViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public TestRecyclerViewActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerview = null;
        this.target = null;
    }
}
