/*
 * Renders a MainBottomGameClassifyBean as one cell whose GridLayout holds a TextView for each
 * category name. On every bind the grid is emptied and refilled from the bean's list, so a
 * recycled cell never shows names from the bean it held before.
 */
package com.quasanex.app.huov7.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The game categories at the end of the home list: their names in a grid of four columns.
 */
public class MainBottomGameClassifyListProvider extends ItemViewProvider<MainBottomGameClassifyBean, MainBottomGameClassifyListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_classify_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainBottomGameClassifyBean bean) {
        // Without this, a recycled holder would keep the names from its earlier bind and the new
        // ones would pile up after them.
        holder.glClassify.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
        // An empty list leaves an empty grid. A null list makes the for-each throw a
        // NullPointerException.
        for (GameClassifyListModel.GameClassify classify : bean.getGameclassifyList()) {
            // Inflating against the grid gives the cell the grid's layout params. It is not
            // attached here, because addView below does that.
            TextView tvName = (TextView) inflater.inflate(R.layout.item_game_classify, holder.glClassify, false);
            tvName.setText(classify.getName());
            holder.glClassify.addView(tvName);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        GridLayout glClassify;

        ViewHolder(View itemView) {
            super(itemView);
            glClassify = itemView.findViewById(R.id.gl_classify);
        }
    }
}
