/*
 * Renders one special-list entry per RecyclerView row for a MultiType adapter. onCreateViewHolder
 * inflates item_special_list into a ViewHolder. The holder binds its views and sizes the image
 * from the screen width once. onBindViewHolder casts the item and fills the title, the description
 * and the image. Tapping the image opens the game detail screen for the entry's app id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import me.drakeet.multitype.ItemViewProvider;

public class SpecialListProvider extends ItemViewProvider {

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Creation is split into inflateViewHolder, so a subclass can supply its own layout while
        // keeping the rest of the binding.
        return inflateViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder inflateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's params be read.
        return new ViewHolder(inflater.inflate(R.layout.item_special_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull final Object item) {
        // The cast only holds if this provider is registered for ListBeanX items. Any other item
        // type fails here with a ClassCastException.
        bindItem((ViewHolder)holder, (SpecialListBean.DataBean.ListBeanX)item);
    }

    protected void bindItem(@NonNull ViewHolder holder,
                         @NonNull final SpecialListBean.DataBean.ListBeanX item) {
        // A null item leaves the row as it was, which may still show the previous entry's text and
        // image.
        if(item==null){
            return;
        }
        holder.tvTitle.setText(item.getTitle());
        holder.tvDesc.setText(item.getDescription());
        GlideUtils.loadImage(holder.ivImg, item.getImage());
        // A new listener is set on every bind, replacing the one from the row's previous item. The
        // tap therefore always uses the item currently shown.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns the id into the String that launch takes.
                GameDetailV4Activity.launch(v.getContext(), item.getIcon_app_id() + "");
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        RoundedImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(com.qijin189.huosuapp.R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Runs once per holder, so recycled rows keep this height without recomputing it on
            // each bind.
            adjustImageHeight(ivImg);
        }
        private void adjustImageHeight(View view) {
            // image height is 5/12 of the screen width
            int height = (int)(BaseAppUtil.getDeviceWidth(view.getContext())*0.41666666F);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Without existing params, new ones take the full parent width and the computed
            // height. Otherwise only the height is replaced.
            if(params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }else {
                params.height = height;
            }
            view.setLayoutParams(params);
        }
    }
}
