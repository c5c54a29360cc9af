/*
 * Shows one image per URL in a RecyclerView. Each row inflates item_sell_screenshot and loads the
 * URL at its position through GlideUtils, with icon_load as the placeholder. The adapter keeps the
 * caller's list object itself, so the size and the URLs are read afresh on every count and bind. A
 * change to the list shows only after the caller notifies the adapter.
 */
package com.quasanex.app.huov7.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;

/**
 * The screenshots of a goods, one image per URL. The list is the caller's: it refills it and then
 * notifies this adapter.
 */
public class SellScreenshortAdapter extends RecyclerView.Adapter<SellScreenshortAdapter.ViewHolder> {

    /**
     * Shared with the caller and never replaced here, so it is read on every count and bind.
     */
    private ArrayList<String> imageUrls;

    public SellScreenshortAdapter(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_screenshot, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlideUtils.loadImage(holder.ivImage, imageUrls.get(position), R.mipmap.icon_load);
    }

    @Override
    public int getItemCount() {
        // Read from the shared list each time, so the count follows the caller's refills once it
        // notifies.
        return imageUrls.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
