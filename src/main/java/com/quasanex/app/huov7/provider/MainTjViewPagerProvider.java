/*
 * Binds a MainTjViewPagerBean by handing it whole to the pager view, which does all the drawing.
 * The provider itself only inflates the row and forwards the data.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.view.MainTjViewPagerView;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The row that hosts the two-tab pager of new and recommended games.
 */
public class MainTjViewPagerProvider extends ItemViewProvider<MainTjViewPagerBean, MainTjViewPagerProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_main_tj_viewpager, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainTjViewPagerBean bean) {
        // Runs again each time the row is rebound, so the pager view gets the bean anew every time
        // it comes back into view.
        holder.pagerView.setData(bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        MainTjViewPagerView pagerView;

        ViewHolder(View itemView) {
            super(itemView);
            // The layout's root must itself be a MainTjViewPagerView, or this cast throws a
            // ClassCastException.
            pagerView = (MainTjViewPagerView) itemView;
        }
    }
}
