/*
 * Feeds a RecyclerView one image cell per MediaResource in the list it was given. Each bind hands
 * that resource's URL to GlideUtils to load into the cell's ImageView. The list is held, not
 * copied, so the item count is read from it afresh each time.
 */
package com.quasanex.app.huov7.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.ArrayList;

/**
 * The game's picture gallery, one image per media resource. The list is the caller's: it adds to
 * it and then notifies this adapter.
 */
public class GameImageAdapter extends RecyclerView.Adapter<GameImageAdapter.ViewHolder> {

    /**
     * Shared with the caller. Additions show only after the caller notifies this adapter.
     */
    private ArrayList<MediaResource> mediaResources;

    public GameImageAdapter(ArrayList<MediaResource> mediaResources) {
        this.mediaResources = mediaResources;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The icon_load drawable is passed along with the URL. The position must be inside the
        // list's current size.
        GlideUtils.loadImage(holder.ivImage, mediaResources.get(position).getUrl(), R.mipmap.icon_load);
    }

    @Override
    public int getItemCount() {
        return mediaResources.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }
}
