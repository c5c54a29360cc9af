/*
 * Fills one banner page. createView makes a centre-cropped ImageView and keeps it in the field,
 * and updateUI later loads each item's image into that same view.
 */
package com.quasanex.app.huov7.vip.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.liang530.views.convenientbanner.holder.Holder;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.util.GlideUtils;

/**
 * One page of the VIP centre's activity banner: the activity's image.
 */
public class VipImageHolderView implements Holder<HuodongNoticeBean> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void updateUI(Context context, int position, HuodongNoticeBean data) {
        // Needs createView to have run first, as imageView is null before it; GlideUtils also gets
        // a default icon.
        GlideUtils.loadImage(imageView, data.getImage(), R.mipmap.default_icon_4);
    }
}
