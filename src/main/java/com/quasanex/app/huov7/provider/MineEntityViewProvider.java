/*
 * Binds one Goods item into a row of a multitype RecyclerView list. onCreateViewHolder inflates
 * item_mine_entity, and the ViewHolder looks up its three child views once. onBindViewHolder then
 * fills those views from each Goods as rows scroll into view.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One of the user's physical goods: picture, name and the date it was got.
 */
public class MineEntityViewProvider extends ItemViewProvider<Goods, MineEntityViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the layout's params are read.
        return new ViewHolder(inflater.inflate(R.layout.item_mine_entity, parent, false));
    }

    /**
     * Runs on every bind, including reuse of a recycled holder, so all three views are set each
     * time and nothing from the previous Goods remains. Date expects milliseconds, so the seconds
     * are multiplied by 1000 (e.g. 60 becomes 60000) and shown as year-month-day hour:minute.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Goods goods) {
        GlideUtils.loadImage(holder.ivGoodsImg, goods.getImage(), R.mipmap.icon_load);
        holder.tvGoodsName.setText(goods.getName());
        // create_time is in seconds
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(goods.getCreate_time() * 1000)));
    }

    /**
     * Keeps the looked-up views so each bind skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsImg;
        TextView tvGoodsName;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivGoodsImg = itemView.findViewById(R.id.iv_goods_img);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
