/*
 * Supplies the fixed heading row of the new-game section in a multitype list. The layout is
 * inflated once per holder and nothing is bound, so every item of this bean type looks the same.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The fixed heading row of the new-game section; its bean carries nothing.
 */
public class NewGameInfoProvider extends ItemViewProvider<NewGameInfoProviderBean, NewGameInfoProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_game_info, parent, false));
    }

    /**
     * Left empty: the bean has no fields to show, and the inflated layout is all the row needs.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameInfoProviderBean bean) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
