/*
 * Binds one small account in the account picker list. The row shows the nickname, the total
 * recharge, the role servers joined by the ideographic comma, and a checkbox taken from the
 * account's selected flag. The provider never changes that flag: a tap only passes the account to
 * the listener. The caller must update the selection and refresh the list for the checkbox to
 * change.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.shop.model.MyAccountBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A small-account row of the picker: nickname, total recharge, the servers it has roles on, and
 * whether it is picked. A tap goes to the listener, which does the picking.
 */
public class ChooseSmallAccountListProvider extends ItemViewProvider<MyAccountBean.DataBean.ListBean, ChooseSmallAccountListProvider.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; while null, taps do nothing.
     */
    private OnItemClickListener<MyAccountBean.DataBean.ListBean> onItemClickListener;

    public ChooseSmallAccountListProvider(Activity activity) {
    }

    public void setOnItemClickListener(OnItemClickListener<MyAccountBean.DataBean.ListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_choose_small_account, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final MyAccountBean.DataBean.ListBean account) {
        holder.tvNickname.setText(account.getNickname());
        holder.tvCharge.setText("累计充值：" + account.getCharge() + "元");
        // Puts the separator only between names, e.g. servers A and B give A、B. A null or empty
        // role list leaves the builder empty, so only the label shows.
        StringBuilder servers = new StringBuilder();
        if (account.getRole_info() != null) {
            for (MyAccountBean.RoleInfoBean role : account.getRole_info()) {
                if (servers.length() > 0) {
                    servers.append("、");
                }
                servers.append(role.servername);
            }
        }
        holder.tvServers.setText("区服：" + servers);
        // Set on every bind so a recycled checkbox matches this account rather than the last one.
        holder.cbSelected.setChecked(account.isSelected());
        // The listener captures this account, so a tap reports the account bound last to the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(account);
                }
            }
        });
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickname;
        TextView tvCharge;
        TextView tvServers;
        CheckBox cbSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvNickname = itemView.findViewById(R.id.tv_nickname);
            tvCharge = itemView.findViewById(R.id.tv_charge);
            tvServers = itemView.findViewById(R.id.tv_servers);
            cbSelected = itemView.findViewById(R.id.cb_selected);
        }
    }
}
