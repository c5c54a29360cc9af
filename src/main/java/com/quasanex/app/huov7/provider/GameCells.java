/*
 * Shared by the game row providers here. fill empties the container, then inflates one cell per
 * game, loads its icon, sets its name and adds a tap that launches the detail screen with that
 * game's id.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.GlideUtils;

import java.util.List;

/**
 * Fills a row's container with one cell (icon and name) per game; a tap on a cell opens that
 * game's detail.
 */
final class GameCells {

    /**
     * Private constructor: the class is used only through its static fill.
     */
    private GameCells() {
    }

    static void fill(LinearLayout container, List<GameBean> games) {
        // Emptied first because the container may come from a recycled holder; without this, old
        // cells would pile up beside the new ones.
        container.removeAllViews();
        // A null list leaves the container empty, and an empty list does too.
        if (games == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        // Every cell is inflated fresh on each bind, so the work grows with the number of games.
        for (final GameBean game : games) {
            // Inflated with attach false, so the container's layout params apply but the cell
            // joins only through addView below.
            View cell = inflater.inflate(R.layout.item_game_cell, container, false);
            ImageView ivGameIcon = cell.findViewById(R.id.iv_game_icon);
            TextView tvGameName = cell.findViewById(R.id.tv_game_name);
            GlideUtils.loadImage(ivGameIcon, game.getIcon(), R.mipmap.icon_load);
            tvGameName.setText(game.getGamename());
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GameDetailV4Activity.launch(v.getContext(), game.getGameid());
                }
            });
            container.addView(cell);
        }
    }
}
