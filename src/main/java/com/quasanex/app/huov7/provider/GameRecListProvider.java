/*
 * Binds a GameRecBean to a row holding one container. All cell building is handed to
 * GameCells.fill with the bean's game list, which clears the old cells before adding new ones.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameRecBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The guess-you-like games: one row of game cells.
 */
public class GameRecListProvider extends ItemViewProvider<GameRecBean, GameRecListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game_rec_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameRecBean bean) {
        // A null game list leaves the row empty rather than failing.
        GameCells.fill(holder.llGames, bean.getGameBeanList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGames;

        ViewHolder(View itemView) {
            super(itemView);
            // ll_games must be a LinearLayout in the layout; any other view type fails the
            // assignment with a ClassCastException.
            llGames = itemView.findViewById(R.id.ll_games);
        }
    }
}
