/*
 * Binds WriteServerFragment's input field and commit button, and routes debounced commit clicks to
 * the fragment's onClick. The commit view is looked up once and used both as the tv_commit field
 * and as the click source. unbind clears the fields, removes the listener and throws if it runs
 * again.
 */
package com.quasanex.app.huov7.ui.deal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class WriteServerFragment_ViewBinding<T extends WriteServerFragment> implements Unbinder {
    protected T target;

    private View viewCommit;

    @UiThread
    public WriteServerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.et_server = Utils.findRequiredViewAsType(source, R.id.et_server, "field 'et_server'", EditText.class);
        viewCommit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
        // castView checks that the view already found is a TextView and fails with the given field
        // description otherwise.
        target.tv_commit = Utils.castView(viewCommit, R.id.tv_commit, "field 'tv_commit'", TextView.class);
        viewCommit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_server = null;
        target.tv_commit = null;

        // The listener is detached before the view reference is dropped, so the view stops calling
        // into the fragment.
        viewCommit.setOnClickListener(null);
        viewCommit = null;

        this.target = null;
    }
}
