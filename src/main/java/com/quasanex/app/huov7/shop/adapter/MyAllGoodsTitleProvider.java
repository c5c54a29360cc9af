/*
 * Binds the heading row of one group of the user's goods: the group title is always set, and the
 * reason heading is shown only when the bean supplies one.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyAllGoodsTitleBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The title of a group of the user's goods, with the heading of the reason column when the group
 * has one.
 */
public class MyAllGoodsTitleProvider extends ItemViewProvider<MyAllGoodsTitleBean, MyAllGoodsTitleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_all_goods_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MyAllGoodsTitleBean titleBean) {
        holder.tvTitle.setText(titleBean.getTitle());
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the reason
        // heading with GONE, which also frees its space. Both branches set visibility because a
        // recycled holder may still have the state of its previous group.
        if (TextUtils.isEmpty(titleBean.getReasonTitle())) {
            holder.tvReasonTitle.setVisibility(View.GONE);
        } else {
            holder.tvReasonTitle.setVisibility(View.VISIBLE);
            holder.tvReasonTitle.setText(titleBean.getReasonTitle());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvReasonTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvReasonTitle = itemView.findViewById(R.id.tv_reason_title);
        }
    }
}
