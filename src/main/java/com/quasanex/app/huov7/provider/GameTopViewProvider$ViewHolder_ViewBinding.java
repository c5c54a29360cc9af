/*
 * Connects the nine views of the top-games holder to the layout and later releases them: a text, a
 * rounded image and a container for each of three slots. The constructor needs the row's root view
 * so that every id can be found, and unbind may then run once.
 */
package com.quasanex.app.huov7.provider;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GameTopViewProvider$ViewHolder_ViewBinding implements Unbinder {
  private GameTopViewProvider.ViewHolder target;

  @UiThread
  public GameTopViewProvider$ViewHolder_ViewBinding(GameTopViewProvider.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so the holder never gets a partial set of fields.
    target.tvGame2 = Utils.findRequiredViewAsType(source, R.id.tv_game_2, "field 'tvGame2'", TextView.class);
    target.ivGame2 = Utils.findRequiredViewAsType(source, R.id.iv_game_2, "field 'ivGame2'", RoundedImageView.class);
    target.rlGame2 = Utils.findRequiredViewAsType(source, R.id.rl_game_2, "field 'rlGame2'", RelativeLayout.class);
    target.tvGame1 = Utils.findRequiredViewAsType(source, R.id.tv_game_1, "field 'tvGame1'", TextView.class);
    target.ivGame1 = Utils.findRequiredViewAsType(source, R.id.iv_game_1, "field 'ivGame1'", RoundedImageView.class);
    target.rlGame1 = Utils.findRequiredViewAsType(source, R.id.rl_game_1, "field 'rlGame1'", RelativeLayout.class);
    target.tvGame3 = Utils.findRequiredViewAsType(source, R.id.tv_game_3, "field 'tvGame3'", TextView.class);
    target.ivGame3 = Utils.findRequiredViewAsType(source, R.id.iv_game_3, "field 'ivGame3'", RoundedImageView.class);
    target.rlGame3 = Utils.findRequiredViewAsType(source, R.id.rl_game_3, "field 'rlGame3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameTopViewProvider.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind call throw instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGame2 = null;
    target.ivGame2 = null;
    target.rlGame2 = null;
    target.tvGame1 = null;
    target.ivGame1 = null;
    target.rlGame1 = null;
    target.tvGame3 = null;
    target.ivGame3 = null;
    target.rlGame3 = null;
  }
}
