/*
 * Binds the home list's top banner, a ConvenientBanner paged over the TjAdTop's adverts. The
 * height set through setHeight is applied once, when a holder is created. Each bind stops turning,
 * gives the banner a fresh page set built from ImageHolder and replaces the click listener so that
 * positions index the current list. It restarts turning only when there is more than one advert. A
 * tap passes the advert's id, target type and URL to TargetOpener.open without requiring sign-in.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liang530.views.convenientbanner.ConvenientBanner;
import com.liang530.views.convenientbanner.holder.CBViewHolderCreator;
import com.liang530.views.convenientbanner.holder.Holder;
import com.liang530.views.convenientbanner.listener.OnItemClickListener;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The top banner of the home list: the adverts' pictures, turning every 4 seconds. setHeight
 * gives the banner its height in px. A tap on a picture opens its target.
 */
public class TjAdTopViewProvider extends ItemViewProvider<TjAdTop, TjAdTopViewProvider.ViewHolder> {

    /**
     * In pixels; 0 leaves the layout's height. Read only in onCreateViewHolder.
     */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_tj_ad_top, parent, false);
        if (height > 0) {
            root.getLayoutParams().height = height;
        }
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TjAdTop tjAdTop) {
        // Captured by the click listener below, so a tap indexes the list of the bean bound last,
        // not an earlier one.
        final List<AdImage> adImages = tjAdTop.getList();
        // Stopped before setPages so a recycled banner does not keep turning over the old pages.
        holder.convenientBanner.stopTurning();
        holder.convenientBanner.setPages(new CBViewHolderCreator<ImageHolder>() {
            @Override
            public ImageHolder createHolder() {
                return new ImageHolder();
            }
        }, adImages);
        holder.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AdImage adImage = adImages.get(position);
                TargetOpener.open(holder.convenientBanner.getContext(), String.valueOf(adImage.getId()), false,
                        adImage.getTarget_url_type(), adImage.getTarget_url());
            }
        });
        if (adImages.size() > 1) {
            holder.convenientBanner.startTurning(4000);
        }
    }

    /**
     * One per page: createView builds a centre-cropped ImageView, and updateUI loads that page's
     * advert picture into it.
     */
    static class ImageHolder implements Holder<AdImage> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void updateUI(Context context, int position, AdImage data) {
            GlideUtils.loadImage(imageView, data.getImage(), R.mipmap.icon_load);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ConvenientBanner<AdImage> convenientBanner;

        ViewHolder(View itemView) {
            super(itemView);
            convenientBanner = itemView.findViewById(R.id.convenientBanner);
        }
    }
}
