/*
 * Shows a list of activity entries in a RecyclerView, each row with an image, a title and a
 * labelled creation time. Rows are inflated from one item layout, and their views are bound
 * through ButterKnife. Tapping a row opens the detail screen for that entry's id. The list held
 * here is the one the caller passed in, and getData hands that same list back out.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.game_activites.model.All_Active_List_Bean;
import com.quasanex.app.huov7.game_activites.ui.Game_apply_detial_Activity;
import com.quasanex.app.huov7.util.DateUtil;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsAll_Active_ListAdapter extends RecyclerView.Adapter implements IDataAdapter<List<All_Active_List_Bean.DataBean.ListBean>> {

    List<All_Active_List_Bean.DataBean.ListBean> items = new ArrayList<>();

    /**
     * A null argument keeps the empty default list, so getItemCount never sees null; a non-null
     * list is kept by reference, not copied.
     */
    public NewsAll_Active_ListAdapter(List<All_Active_List_Bean.DataBean.ListBean> items) {
        if (items != null) {
            this.items = items;
        }
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is final so the click listener below can capture it; each bind replaces the
        // listener, so a recycled row opens the entry it currently shows.
        final All_Active_List_Bean.DataBean.ListBean item=items.get(position);
        ViewHolder viewHolder= (ViewHolder) holder;
        viewHolder.tvNewsTitle.setText(item.getName());
        // The create time is turned into a Long and formatted by DateUtil; the next line prefixes
        // it with a label.
        String time = DateUtil.formatDate(Long.valueOf(item.getCreateTime()));

        viewHolder.tvNewsTime.setText("发布时间："+time);
        // Glide loads the image URL into the row's image view using the row's own context.
        Glide.with(holder.itemView.getContext()).load(item.getImg()).into(viewHolder.ivNewsImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is concatenated with an empty string to pass it as a String.
                Game_apply_detial_Activity.start(v.getContext(),item.getId()+"");

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given so the row gets its layout params, but attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list,parent,false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;
        @BindView(R.id.ll_background)
        LinearLayout ll_background;
        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields from itemView through the generated
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void notifyDataChanged(List<All_Active_List_Bean.DataBean.ListBean> data, boolean isRefresh) {

    }


    @Override
    public List<All_Active_List_Bean.DataBean.ListBean> getData() {
        // The live backing list is returned, so changes to it alter what the adapter shows after a
        // notify.
        return items;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

}
