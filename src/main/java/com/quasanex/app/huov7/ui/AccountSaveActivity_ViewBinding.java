/*
 * Connects the title bar and the phone, mail and password rows of its activity's layout to that
 * activity's fields. Taps on the back image and on the three rows all go to the activity's
 * onClick. The constructor looks up and casts each required id under the root view, and it keeps
 * each clickable view privately so unbind can remove its listener. unbind must run only once: it
 * nulls the activity's fields, detaches the four listeners, and releases the target.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class AccountSaveActivity_ViewBinding<T extends AccountSaveActivity> implements Unbinder {
    /**
     * This is null after unbind, which marks the bindings as already cleared.
     */
    protected T target;

    /**
     * These four views are held only to detach their listeners in unbind.
     */
    private View ivTitleLeftView;
    private View llPhoneView;
    private View llMailView;
    private View llPasswordView;

    @UiThread
    public AccountSaveActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // The listener calls target.onClick with the tapped view, so one handler serves all four
        // clickable views and has to branch on that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        // Unlike the about-us screen, tv_titleRight is bound here only as a field, so taps on it
        // are not forwarded.
        target.tvTitleRight = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_phone, "field 'llPhone' and method 'onClick'");
        target.llPhone = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        llPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_mail, "field 'llMail' and method 'onClick'");
        target.llMail = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_mail, "field 'llMail'", LinearLayout.class);
        llMailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_password, "field 'llPassword' and method 'onClick'");
        target.llPassword = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        llPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's view fields lets the view tree be released while the activity
        // itself lives on.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.llPhone = null;
        target.llMail = null;
        target.llPassword = null;

        // Each listener holds the target, so they are removed before the references are dropped.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        llPhoneView.setOnClickListener(null);
        llPhoneView = null;
        llMailView.setOnClickListener(null);
        llMailView = null;
        llPasswordView.setOnClickListener(null);
        llPasswordView = null;

        // The target is cleared last so that the guard at the top rejects any repeat call.
        this.target = null;
    }
}
