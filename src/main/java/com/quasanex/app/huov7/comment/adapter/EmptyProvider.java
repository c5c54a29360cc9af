/*
 * Binds an EmptyBean to a single placeholder row. The row gets the bean's text and background, and
 * optionally a tap that asks the refresh layout given at construction to reload.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The row shown in place of an empty or failed list: its text, on the bean's background colour.
 * With a refresh layout, a tap reloads the list; with null, the row does nothing.
 */
public class EmptyProvider extends ItemViewProvider<EmptyBean, EmptyProvider.ViewHolder> {

    /**
     * May be null. Then rows get no click listener.
     */
    private BaseRefreshLayout refreshLayout;

    public EmptyProvider(BaseRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EmptyBean emptyBean) {
        holder.tvEmpty.setText(emptyBean.getText());
        // 0 means no colour was given, so the row falls back to white. For example, new
        // EmptyBean("x") leaves bgColorRes at 0, which gives white.
        holder.itemView.setBackgroundResource(emptyBean.getBgColorRes() != 0 ? emptyBean.getBgColorRes() : R.color.white);
        // The refresh layout is fixed for this provider, so every row it binds gets the same
        // behaviour.
        if (refreshLayout != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list reloads through the refresh layout's own refresh flow.
                    refreshLayout.refresh();
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvEmpty;

        ViewHolder(View itemView) {
            super(itemView);
            tvEmpty = itemView.findViewById(R.id.tv_empty);
        }
    }
}
