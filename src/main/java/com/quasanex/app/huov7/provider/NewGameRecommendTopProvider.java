/*
 * Shows the recommended new games as one row in a multitype list. The holder finds the ll_games
 * container once, and each bind hands that container and the bean's recommend list to
 * GameCells.fill.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameRecommendTopBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The recommended new games at the top of the discount list: one row of game cells.
 */
public class NewGameRecommendTopProvider extends ItemViewProvider<NewGameRecommendTopBean, NewGameRecommendTopProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_new_game_recommend_top, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameRecommendTopBean bean) {
        // The container is looked up once in the holder and handed over on each bind, so this
        // provider keeps no per-row state of its own.
        GameCells.fill(holder.llGames, bean.getRecommendBeans());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGames;

        ViewHolder(View itemView) {
            super(itemView);
            llGames = itemView.findViewById(R.id.ll_games);
        }
    }
}
