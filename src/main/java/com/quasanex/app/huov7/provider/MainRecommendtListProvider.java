package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.MainRecommendListResultBean;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The fine-discount block of the discount list: the video of the first recommended game that has
 * one, with that game's name, above one row of all the recommended games. The block has its own
 * player (not the list's shared one); the list starts, pauses, resumes and releases it through
 * this provider. The row view's tag is its holder. A tap on the video opens that game's detail.
 */
public class MainRecommendtListProvider extends ItemViewProvider<MainRecommendListResultBean, MainRecommendtListProvider.ViewHolder> {

    private Context context;
    private MainVideoView videoView;
    private MainVideoController videoController;
    private ViewHolder currentHolder;
    private GameBean videoGame;
    private String videoUrl;

    /**
     * type: where the block is shown (the discount list passes 1); the block looks the same
     * everywhere.
     */
    public MainRecommendtListProvider(Context context, int type) {
        this.context = context;
        videoView = new MainVideoView(context);
        videoController = new MainVideoController(context);
        videoView.setVideoController(videoController);
        videoController.setOnVideoClickListener(new MainVideoController.OnVideoClickListener() {
            @Override
            public void onVideoClick() {
                if (videoGame != null) {
                    VideoViewManager.getConfig().mProgressManager.saveProgress(videoUrl, videoView.getCurrentPosition());
                    GameDetailV4Activity.launch(MainRecommendtListProvider.this.context, videoGame.getGameid());
                }
            }
        });
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_main_recommend_list, parent, false));
        holder.itemView.setTag(holder);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainRecommendListResultBean bean) {
        currentHolder = holder;
        GameBean game = null;
        String url = null;
        if (bean.getData() != null) {
            for (GameBean one : bean.getData()) {
                url = findVideoUrl(one);
                if (url != null) {
                    game = one;
                    break;
                }
            }
        }
        if (url == null || !url.equals(videoUrl)) {
            releaseVideoView();
        }
        videoGame = game;
        videoUrl = url;
        if (game != null) {
            holder.flVideoContainer.setVisibility(View.VISIBLE);
            holder.tvVideoGameName.setVisibility(View.VISIBLE);
            holder.tvVideoGameName.setText(game.getGamename());
            GlideUtils.loadImage(holder.ivCover, game.getIcon(), R.mipmap.icon_load);
        } else {
            holder.flVideoContainer.setVisibility(View.GONE);
            holder.tvVideoGameName.setVisibility(View.GONE);
        }
        GameCells.fill(holder.llGames, bean.getData());
    }

    /** The url of the game's first video, or null when it has none. */
    private String findVideoUrl(GameBean game) {
        if (game.getMediaResources() == null) {
            return null;
        }
        for (MediaResource media : game.getMediaResources()) {
            if (media.getType() == 2 && !TextUtils.isEmpty(media.getUrl())) {
                return media.getUrl();
            }
        }
        return null;
    }

    /**
     * Moves the player into the block's video box and plays from the saved position; does nothing
     * while it already plays there, or when the block has no video.
     */
    public void startPlay() {
        if (currentHolder == null || videoUrl == null) {
            return;
        }
        if (videoView.getParent() == currentHolder.flVideoContainer && videoView.isPlaying()) {
            return;
        }
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
        currentHolder.flVideoContainer.addView(videoView);
        videoView.setUrl(videoUrl);
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));
        videoView.skipPositionWhenPlay((int) VideoViewManager.getConfig().mProgressManager.getSavedProgress(videoUrl));
        videoView.start();
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
    }

    /** Stops the player, keeps its position for the next start, and takes it out of the box. */
    public void releaseVideoView() {
        if (videoView.isPlaying()) {
            VideoViewManager.getConfig().mProgressManager.saveProgress(videoUrl, videoView.getCurrentPosition());
        }
        videoView.release();
        ViewParent parent = videoView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(videoView);
        }
    }

    public void pasueVideoView() {
        videoView.pause();
    }

    public void resumeVideo() {
        videoView.resume();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flVideoContainer;
        ImageView ivCover;
        TextView tvVideoGameName;
        LinearLayout llGames;

        ViewHolder(View itemView) {
            super(itemView);
            flVideoContainer = itemView.findViewById(R.id.fl_video_container);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvVideoGameName = itemView.findViewById(R.id.tv_video_game_name);
            llGames = itemView.findViewById(R.id.ll_games);
        }
    }
}
