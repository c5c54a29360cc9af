/*
 * Binds a recommended-games block of a multitype list from GameBeanList.RemdDataBean. The holder
 * finds the ll_games container once, and each bind passes it, with the bean's list, to
 * GameCells.fill, the same helper the recommended-top row uses.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBeanList;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The fine-games block: a title and one row of game cells.
 */
public class RemdGameListProvider extends ItemViewProvider<GameBeanList.RemdDataBean, RemdGameListProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_remd_game_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameBeanList.RemdDataBean bean) {
        // Only the game list is read from the bean; nothing else in the row is set here.
        GameCells.fill(holder.llGames, bean.getList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llGames;

        ViewHolder(View itemView) {
            super(itemView);
            llGames = itemView.findViewById(R.id.ll_games);
        }
    }
}
