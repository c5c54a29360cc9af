/*
 * Binds a GameBean to a row whose three views are found once per holder. Each bind loads the icon
 * with a placeholder and sets the name. It then builds one info line from the size and the type
 * names. Last, it sets a tap that launches the detail screen with the game id.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.GlideUtils;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A game row: icon, name, then size and type names. A tap opens the game's detail.
 */
public class GameItemViewProvider extends ItemViewProvider<GameBean, GameItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GameBean game) {
        GlideUtils.loadImage(holder.ivGameIcon, game.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(game.getGamename());
        // Parts are joined with two spaces: size "50MB" with types ["RPG","Card"] gives "50MB  RPG
        // Card"; no size gives "RPG  Card"; with neither, the line is empty.
        StringBuilder info = new StringBuilder();
        // A null or empty size is skipped, so the line never opens with a separator.
        if (!TextUtils.isEmpty(game.getSize())) {
            info.append(game.getSize());
        }
        // A null type list is skipped, leaving only the size.
        if (game.getGameTypeList() != null) {
            for (String typeName : game.getGameTypeList()) {
                // The separator goes only before a part that follows another, so none leads or
                // trails.
                if (info.length() > 0) {
                    info.append("  ");
                }
                info.append(typeName);
            }
        }
        // Set even when empty, which clears text left from a recycled row.
        holder.tvGameInfo.setText(info);
        // Replaced on every bind so a recycled row opens the game bound last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameDetailV4Activity.launch(v.getContext(), game.getGameid());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGameIcon;
        TextView tvGameName;
        TextView tvGameInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvGameInfo = itemView.findViewById(R.id.tv_game_info);
        }
    }
}
