/*
 * Binds a HuodongNoticeBean whose own list holds the notices. On each bind the container is
 * emptied, then one image view per notice is inflated from the advert image layout, loaded with a
 * placeholder and given a tap handler. The tap hands TargetOpener the notice id as a string,
 * whether login_require equals 2, and the target type and url.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The activity notices: the row's bean holds them in its list, one picture each. A tap on a
 * picture opens that notice's target (after sign-in when it requires one).
 */
public class HolidayNoticeProvider extends ItemViewProvider<HuodongNoticeBean, HolidayNoticeProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_holiday_notice, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HuodongNoticeBean bean) {
        // Emptied first so a recycled holder drops earlier notices' pictures; it also makes a null
        // list show nothing.
        holder.llNotices.removeAllViews();
        if (bean.getList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        // Each notice is final so its own tap handler opens that notice and no other.
        for (final HuodongNoticeBean notice : bean.getList()) {
            // The cast needs item_ad_image's root to be an ImageView; AdImageViewProvider's lookup
            // of iv_image still works then, since findViewById also checks the root itself.
            ImageView ivImage = (ImageView) inflater.inflate(R.layout.item_ad_image, holder.llNotices, false);
            GlideUtils.loadImage(ivImage, notice.getImage(), R.mipmap.icon_load);
            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a login_require of 2 makes the second argument true; every other value,
                    // 0 and 1 included, passes false.
                    TargetOpener.open(v.getContext(), String.valueOf(notice.getId()),
                            notice.getLogin_require() == 2, notice.getTarget_url_type(), notice.getTarget_url());
                }
            });
            holder.llNotices.addView(ivImage);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llNotices;

        ViewHolder(View itemView) {
            super(itemView);
            llNotices = itemView.findViewById(R.id.ll_notices);
        }
    }
}
