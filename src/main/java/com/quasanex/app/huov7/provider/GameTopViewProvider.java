/*
 * Draws the block at the top of the game list, which shows up to three games side by side, each
 * with a name, an icon and a tap area that opens that game's detail screen. The multitype adapter
 * calls onCreateViewHolder to inflate the block and onBindViewHolder to fill it from a
 * GameTopBean's game list. List positions 0, 1 and 2 map to slots 1, 2 and 3.
 */
package com.quasanex.app.huov7.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameTopBean;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class GameTopViewProvider extends ItemViewProvider<GameTopBean,GameTopViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.view_top_game, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GameTopBean gameTopBean) {
        // With a null list the method returns at once, so the slots keep whatever an earlier bind
        // set on this holder.
        List<GameBean> gameBeanList = gameTopBean.getGameBeanList();
        if (null == gameBeanList) {
            return;
        }
        // Only indexes 0 to 2 reach a slot. With more games the rest are skipped; with fewer, say
        // two, slot 3 is left untouched.
        for (int i = 0; i < gameBeanList.size(); i++) {
            GameBean gameBean = gameBeanList.get(i);
            if (i == 0) {
                holder.tvGame1.setText(gameBean.getGamename());
                GlideUtils.loadImage(holder.ivGame1, gameBean.getIcon(), R.mipmap.icon_load);
                // The id is copied into a final local because the anonymous listener can only
                // capture effectively final values; each slot gets its own copy, so a tap opens
                // the game bound at that position.
                final String gameId = gameBean.getGameid();
                holder.rlGame1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailV4Activity.launch(v.getContext(), gameId);
                    }
                });
            } else if (i == 1) {
                holder.tvGame2.setText(gameBean.getGamename());
                GlideUtils.loadImage(holder.ivGame2, gameBean.getIcon(), R.mipmap.icon_load);
                final String gameId = gameBean.getGameid();
                holder.rlGame2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailV4Activity.launch(v.getContext(), gameId);
                    }
                });
            } else if (i == 2) {
                holder.tvGame3.setText(gameBean.getGamename());
                GlideUtils.loadImage(holder.ivGame3, gameBean.getIcon(), R.mipmap.icon_load);
                final String gameId = gameBean.getGameid();
                holder.rlGame3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailV4Activity.launch(v.getContext(), gameId);
                    }
                });
            }
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching binding class;
     * the digit in each name is the slot that list index digit minus one is drawn into.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_game_2)
        TextView tvGame2;
        @BindView(R.id.iv_game_2)
        RoundedImageView ivGame2;
        @BindView(R.id.rl_game_2)
        RelativeLayout rlGame2;
        @BindView(R.id.tv_game_1)
        TextView tvGame1;
        @BindView(R.id.iv_game_1)
        RoundedImageView ivGame1;
        @BindView(R.id.rl_game_1)
        RelativeLayout rlGame1;
        @BindView(R.id.tv_game_3)
        TextView tvGame3;
        @BindView(R.id.iv_game_3)
        RoundedImageView ivGame3;
        @BindView(R.id.rl_game_3)
        RelativeLayout rlGame3;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
