/*
 * Supplies a narrower spacer row between sections from item_split_line_five. It binds nothing and
 * differs from SplitLineProvider only in the layout it inflates.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.SplitLine;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A 5dp gap between sections.
 */
public class SplitLineViewFiveHeightProvider extends ItemViewProvider<SplitLine, SplitLineViewFiveHeightProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_split_line_five, parent, false));
    }

    /**
     * SplitLine has no fields, so there is nothing to bind; the choice between the two spacer
     * providers decides the size of the gap.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull SplitLine splitLine) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
