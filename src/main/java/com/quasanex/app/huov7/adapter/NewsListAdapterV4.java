/*
 * Feeds news rows to a RecyclerView: each row shows an item's title, and tapping a row opens a web
 * page for that item. The list given to the constructor is the one that getItemCount,
 * onBindViewHolder and getData all read, so rows added to it through getData appear once the view
 * is told to redraw.
 */
package com.quasanex.app.huov7.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapterV4 extends RecyclerView.Adapter implements IDataAdapter<List<NewsListBean.DataBean.ListBean>> {

    List<NewsListBean.DataBean.ListBean> items = new ArrayList<>();

    public NewsListAdapterV4(List<NewsListBean.DataBean.ListBean> items) {
        // A null argument keeps the empty list created at the field; otherwise the caller's list
        // is kept by reference, not copied.
        if (items != null) {
            this.items = items;
        }
    }

    @Override
    public List<NewsListBean.DataBean.ListBean> getData() {
        return items;
    }

    @Override
    public void notifyDataChanged(List<NewsListBean.DataBean.ListBean> data, boolean isRefresh) {

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // item is final so the click listener below can capture it; the URL path ends with the
        // item's id, and the game id and type are turned into strings by concatenating them with
        // an empty string.
        final NewsListBean.DataBean.ListBean item = items.get(position);
        ((ViewHolder)holder).tvTitle.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(v.getContext(), "活动详情", AppApi.getUrl("news/webdetail/" + item.getId()),item.getGameid()+"",item.getType()+"");
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_news_list_v4, parent, false);
        return new ViewHolder(itemView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
