/*
 * Binds GoodsBean items into goods rows for a multitype list and routes their taps. Tapping the
 * whole row opens GoodsDetailActivity for the goods id, and the action button depends on the type
 * given at construction. In the bought list (11) the button calls the OnUseListener. In the
 * on-sale list (12) it first fetches the selling settings from deal/account/sellconf and opens
 * SellSmallAccountActivity with them only from the success callback. The status and reason lines
 * are hidden whenever their text is empty.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.ui.deal.GoodsDetailActivity;
import com.quasanex.app.huov7.ui.deal.SellSmallAccountActivity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.hlrefresh.BaseRefreshLayout;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A goods row: game icon and name, title, server, price, and the goods' state when it has one
 * (with the failure reason after a failed review). A tap opens the goods detail.
 * type: 1 market, 2 closed deals, 10 all the user's goods, 11 bought (a button asks how to log
 * in, see setOnUseListener), 12 on sale (a button opens the listing for editing), 13 sold.
 */
public class TranslationListProvider extends ItemViewProvider<GoodsBean, TranslationListProvider.ViewHolder> {

    private Context context;
    /**
     * Fixed for the provider's lifetime; only 11 and 12 show the action button.
     */
    private int type;
    private OnUseListener onUseListener;

    /**
     * Passes no refresh layout, which the three-argument constructor ignores anyway.
     */
    public TranslationListProvider(Context context, int type) {
        this(context, null, type);
    }

    /**
     * The list's refresh layout is not needed by the rows: an edited listing refreshes the lists
     * by its own event.
     */
    public TranslationListProvider(Context context, BaseRefreshLayout refreshLayout, int type) {
        // Used both to start the detail and edit screens and as the context of the settings
        // request's callback.
        this.context = context;
        this.type = type;
    }

    public void setOnUseListener(OnUseListener onUseListener) {
        this.onUseListener = onUseListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_translation, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodsBean goods) {
        GlideUtils.loadImage(holder.ivGameIcon, goods.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(goods.getGamename());
        holder.tvGoodsTitle.setText(goods.getTitle());
        holder.tvServer.setText("区服：" + goods.getServername());
        // The price text from the server is shown unformatted after a yuan sign, so "88.00" shows
        // as ¥88.00 and "88" as ¥88.
        holder.tvPrice.setText("¥" + goods.getTotal_price());
        // Visibility is set on every bind, so a recycled row never keeps a status or reason from
        // the goods it showed before.
        showText(holder.tvStatus, goods.getStatus_text());
        showText(holder.tvReason, goods.getReason());

        // Visibility, text and listener are all set on every bind for the same recycling reason.
        // The else branch hides the button for types 1, 2, 10 and 13 and for any other value.
        if (type == 11) {
            holder.tvAction.setVisibility(View.VISIBLE);
            holder.tvAction.setText("如何登录");
            holder.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the button still shows but a tap does nothing.
                    if (onUseListener != null) {
                        onUseListener.onUse();
                    }
                }
            });
        } else if (type == 12) {
            holder.tvAction.setVisibility(View.VISIBLE);
            holder.tvAction.setText("修改");
            holder.tvAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured goods id becomes the sellId handed to the edit screen.
                    editWithSellConf(goods.getId());
                }
            });
        } else {
            holder.tvAction.setVisibility(View.GONE);
        }

        // Set for every type, including rows whose button has its own listener. A tap on the
        // button is handled by the button's listener, not this row listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(context, goods.getId());
            }
        });
    }

    /** Opens the listing for editing with the same selling settings as a new listing. */
    private void editWithSellConf(final int sellId) {
        // An empty CommPageRequstBean is the body: page, offset and status all stay null.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new CommPageRequstBean()));
        // The edit screen opens only from onDataSuccess, so if the request does not succeed the
        // tap leaves the current screen as it is.
        HttpCallbackDecode<SellConfBean.DataBean> callback = new HttpCallbackDecode<SellConfBean.DataBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SellConfBean.DataBean data) {
                SellSmallAccountActivity.start(context, 1, sellId, data);
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.getUrl("deal/account/sellconf"), httpParamsBuild.getHttpParams(), callback);
    }

    private void showText(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so a missing field hides the line just as an
        // empty one does.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }

    public interface OnUseListener {
        void onUse();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGameIcon;
        TextView tvGameName;
        TextView tvGoodsTitle;
        TextView tvServer;
        TextView tvPrice;
        TextView tvStatus;
        TextView tvReason;
        TextView tvAction;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvGoodsTitle = itemView.findViewById(R.id.tv_goods_title);
            tvServer = itemView.findViewById(R.id.tv_server);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvAction = itemView.findViewById(R.id.tv_action);
        }
    }
}
