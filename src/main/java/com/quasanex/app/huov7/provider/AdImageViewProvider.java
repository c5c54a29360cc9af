/*
 * Binds each AdImage item to a single picture row. The holder finds the image view once. Each bind
 * loads the picture with a loading placeholder and sets a tap handler that hands TargetOpener the
 * item's id as a string, false, and the item's target type and url.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One advert picture across the list; a tap opens its target.
 */
public class AdImageViewProvider extends ItemViewProvider<AdImage, AdImageViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_ad_image, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final AdImage adImage) {
        GlideUtils.loadImage(holder.ivImage, adImage.getImage(), R.mipmap.icon_load);
        // The listener is set again on every bind because holders are recycled; the final adImage
        // it captures makes a tap open the item bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false as the third argument, while HolidayNoticeProvider passes whether
                // its notice needs sign-in.
                TargetOpener.open(v.getContext(), String.valueOf(adImage.getId()), false,
                        adImage.getTarget_url_type(), adImage.getTarget_url());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so later binds skip the view search.
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
