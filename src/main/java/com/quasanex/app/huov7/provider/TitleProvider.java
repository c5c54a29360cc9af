/*
 * Shows a section title row in a multitype list: the holder finds the tv_title view once, and each
 * bind copies the TitleBean's title into it.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.TitleBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A section title.
 */
public class TitleProvider extends ItemViewProvider<TitleBean, TitleProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TitleBean titleBean) {
        // Set on every bind because a recycled holder keeps the text of the last title it showed.
        holder.tvTitle.setText(titleBean.getTitle());
    }

    /**
     * Keeps the looked-up title view so each bind skips findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
