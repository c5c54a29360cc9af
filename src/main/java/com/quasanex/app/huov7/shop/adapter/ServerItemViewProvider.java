/*
 * Renders SelectServerFragment.ServerNameBean items in a multitype list, each row showing the
 * server name and a check box that mirrors the bean's isSelected flag. A row tap is passed
 * unchanged to an optional listener. This class never changes isSelected itself, so the listener
 * must update the beans and have the list rebound before a check box changes.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.ui.deal.fragment.SelectServerFragment;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A server row of the server picker: its name and whether it is picked. A tap goes to the
 * listener, which does the picking.
 */
public class ServerItemViewProvider extends ItemViewProvider<SelectServerFragment.ServerNameBean, ServerItemViewProvider.ViewHolder> {

    /**
     * Optional; while it is unset, row taps do nothing.
     */
    private OnItemClickListener<SelectServerFragment.ServerNameBean> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<SelectServerFragment.ServerNameBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_server, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final SelectServerFragment.ServerNameBean server) {
        holder.tvServerName.setText(server.serverName);
        // Set on every bind, because a recycled holder still shows the check state of the row it
        // showed before.
        holder.cbSelected.setChecked(server.isSelected);
        // A new listener per bind captures this row's bean, so a recycled view reports the bean it
        // shows now, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so a listener set after the rows were bound still receives
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(server);
                }
            }
        });
    }

    /**
     * Generic on the tapped item; in this provider T is ServerNameBean.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvServerName;
        CheckBox cbSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvServerName = itemView.findViewById(R.id.tv_server_name);
            cbSelected = itemView.findViewById(R.id.cb_selected);
        }
    }
}
