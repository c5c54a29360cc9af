/*
 * Renders one game row in a choose-a-game list and turns a tap on it into a selection. Each bound
 * row shows the game's name and icon. Tapping a row finishes the owning ChooseSaleGameActivity and
 * posts a SelectGameEvent on the default EventBus for any subscriber. Every row bound by this
 * provider shares the single activity reference.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyGameBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.ui.deal.ChooseSaleGameActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

import org.greenrobot.eventbus.EventBus;

public class MyGameItemViewProvider extends ItemViewProvider<MyGameBean.DataBean.ListBean, MyGameItemViewProvider.ViewHolder>{

    /**
     * Shared by every row; cleared after the first tap, so later taps skip finish() but still post
     * an event.
     */
    ChooseSaleGameActivity activity;

    public MyGameItemViewProvider(ChooseSaleGameActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected MyGameItemViewProvider.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with the parent gives the row correct layout params; attachToRoot is false
        // because RecyclerView attaches the view itself.
        View root = inflater.inflate(R.layout.item_my_game_item, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyGameItemViewProvider.ViewHolder holder, @NonNull final MyGameBean.DataBean.ListBean game) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity != null){
                    activity.finish();
                    activity = null;
                }
                // The id is turned into a string by concatenation, e.g. 42 becomes "42". finish()
                // only schedules teardown, so this post still runs in the same click.
                EventBus.getDefault().post(new SelectGameEvent(game.getId()+"",game.getGamename(),game.getIcon()));
            }
        });
        holder.tvName.setText(game.getGamename());
        GlideUtils.loadImage(holder.ivGameIcon,game.getIcon(),R.mipmap.icon_load);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_game_icon)
        RoundedImageView ivGameIcon;
        @BindView(R.id.tv_name)
        TextView tvName;


        ViewHolder(View itemView) {
            super(itemView);
            // Fills ivGameIcon and tvName from the row view; they must be set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
