/*
 * Binds the fragment's four annotated view fields for ButterKnife. The constructor looks up each
 * view in the given root by id and casts it to the field's type. unbind() nulls the same fields
 * and drops the target so the views can be released.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qijin189.huosuapp.R;

public class NewsListFragmentV4_ViewBinding implements Unbinder {
  private NewsListFragmentV4 target;

  @UiThread
  public NewsListFragmentV4_ViewBinding(NewsListFragmentV4 target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
    target.recyclerLike = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.recycler_like, "field 'recyclerLike'", RecyclerView.class);
    target.rlLikeGame = Utils.findRequiredViewAsType(source, com.quasanex.app.huov7.R.id.rl_likeGame, "field 'rlLikeGame'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListFragmentV4 target = this.target;
    // A second unbind() throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swrefresh = null;
    target.recyclerLike = null;
    target.rlLikeGame = null;
  }
}
