/*
 * Connects the views of an about-us screen's layout to fields on its activity and sends taps on
 * six of those views to the activity's single onClick method. The constructor finds each id under
 * the given root view, casts it, and stores it on the target. For each clickable view it also
 * keeps the view in a private field so unbind can later detach that view's listener. unbind is
 * meant to run once after construction: it clears the activity's view fields, removes the
 * listeners, and then drops the target.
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

public class AboutUsActivity_ViewBinding<T extends AboutUsActivity> implements Unbinder {
    /**
     * The activity that receives the views. It becomes null in unbind, which is how a second
     * unbind call is detected.
     */
    protected T target;

    /**
     * These six fields exist only so unbind can reach the views that carry listeners. The
     * activity's own view fields are cleared separately.
     */
    private View ivTitleLeftView;
    private View tvTitleRightView;
    private View tvCopyRightUrlView;
    private View llUsWeiboView;
    private View llUsWebsiteView;
    private View llUsQqView;

    @UiThread
    public AboutUsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id. The quoted text names the field and method in that
        // error. The two title-bar ids resolve through the imported R, and the rest through
        // com.quasanex.app.huov7.R.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // Every listener forwards to the same target.onClick, so the activity must tell taps apart
        // by the view passed in, for example by its id. The debouncing base class drops a tap that
        // arrives before the main thread's next frame after another debounced click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are found and cast in one call. A wrong view type throws an
        // error that quotes the field name given here.
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_titleRight, "field 'tvTitleRight'", TextView.class);
        tvTitleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.tv_copyright_url, "field 'tvCopyRightUrl' and method 'onClick'");
        target.tvCopyRightUrl = Utils.castView(view, com.quasanex.app.huov7.R.id.tv_copyright_url, "field 'tvCopyRightUrl'", TextView.class);
        tvCopyRightUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_us_weibo, "field 'llUsWeibo' and method 'onClick'");
        target.llUsWeibo = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_us_weibo, "field 'llUsWeibo'", LinearLayout.class);
        llUsWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_us_website, "field 'llUsWebsite' and method 'onClick'");
        target.llUsWebsite = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_us_website, "field 'llUsWebsite'", TextView.class);
        llUsWebsiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvQq is bound only as a field with no listener, while the neighbouring ll_us_qq row is
        // the clickable one.
        target.tvQq = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_qq, "field 'tvQq'", TextView.class);
        view = Utils.findRequiredView(source, com.quasanex.app.huov7.R.id.ll_us_qq, "field 'llUsQq' and method 'onClick'");
        target.llUsQq = Utils.castView(view, com.quasanex.app.huov7.R.id.ll_us_qq, "field 'llUsQq'", LinearLayout.class);
        llUsQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // findViewById also checks the view it is called on, so this id can belong to the root of
        // source itself.
        target.activityAboutUs = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.activity_about_us, "field 'activityAboutUs'", LinearLayout.class);
        target.tvCurVersion = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.tv_curVersion, "field 'tvCurVersion'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so the null check and the clearing below act on one
        // reference.
        T target = this.target;
        // A repeated unbind fails here with a clear message instead of a NullPointerException
        // further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After unbind, these activity fields read as null, so any code that touches them later
        // must expect that.
        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.tvTitleRight = null;
        target.tvCopyRightUrl = null;
        target.llUsWeibo = null;
        target.llUsWebsite = null;
        target.tvQq = null;
        target.llUsQq = null;
        target.tvPhone = null;
        target.activityAboutUs = null;
        target.tvCurVersion = null;

        // Each anonymous listener holds the target. Removing the listeners stops the views from
        // keeping the activity reachable, and later taps no longer reach onClick.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;
        tvTitleRightView.setOnClickListener(null);
        tvTitleRightView = null;
        tvCopyRightUrlView.setOnClickListener(null);
        tvCopyRightUrlView = null;
        llUsWeiboView.setOnClickListener(null);
        llUsWeiboView = null;
        llUsWebsiteView.setOnClickListener(null);
        llUsWebsiteView = null;
        llUsQqView.setOnClickListener(null);
        llUsQqView = null;

        // The target is cleared last, so any later unbind call trips the check at the top.
        this.target = null;
    }
}
