/*
 * Binds a GiftListItem to a row of three text views found once per holder: title, content and a
 * remaining-count label. The constructor takes the list's adapter but keeps nothing, so each bind
 * depends only on the item, and rows get no tap handler.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GiftListItem;

import me.drakeet.multitype.ItemViewProvider;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * A gift row: name, content and how many are left.
 */
public class GiftListItemViewProvider extends ItemViewProvider<GiftListItem, GiftListItemViewProvider.ViewHolder> {

    /**
     * The adapter of the list the rows are in; no row action changes that list.
     */
    public GiftListItemViewProvider(MultiTypeAdapter adapter) {
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GiftListItem gift) {
        // All three texts are set on every bind, so nothing stale stays from a recycled row.
        holder.tvGiftName.setText(gift.getTitle());
        holder.tvGiftContent.setText(gift.getContent());
        // The literal 剩余 is joined to the value as text, so a remain of 5 shows 剩余5; being
        // hardcoded rather than a string resource, it is not localized.
        holder.tvGiftRemain.setText("剩余" + gift.getRemain());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvGiftName;
        TextView tvGiftContent;
        TextView tvGiftRemain;

        ViewHolder(View itemView) {
            super(itemView);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
            tvGiftContent = itemView.findViewById(R.id.tv_gift_content);
            tvGiftRemain = itemView.findViewById(R.id.tv_gift_remain);
        }
    }
}
