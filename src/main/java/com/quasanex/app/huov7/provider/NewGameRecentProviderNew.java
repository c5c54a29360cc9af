/*
 * Builds and binds a new-game row in a multitype RecyclerView list. Each created holder is stored
 * as its row view's tag, so code holding only the row view can reach the holder, its video box and
 * its video URL. Each bind resets every view from the bean, since holders are reused. It also sets
 * a fresh click listener that reports the current adapter position and the bean to the listener
 * given to setOnEnterDetailListener.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.util.GlideUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A new-game row of the discount list: icon, name, release time and, for a game with a video,
 * the video box (its cover and play mark; the list moves its one shared player in as the box's
 * third child). The row view's tag is its holder. A tap goes to the enter-detail listener.
 */
public class NewGameRecentProviderNew extends ItemViewProvider<NewGameFirstReleaseDataBean, NewGameRecentProviderNew.ViewHolder> {

    /**
     * Null until set; while null, a tap does nothing.
     */
    private OnEnterDetailListener onEnterDetailListener;

    public void setOnEnterDetailListener(OnEnterDetailListener onEnterDetailListener) {
        this.onEnterDetailListener = onEnterDetailListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_new_game_recent, parent, false));
        // The tag lets code that has only the row view recover this holder.
        holder.itemView.setTag(holder);
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final NewGameFirstReleaseDataBean bean) {
        holder.vDivider.setVisibility(bean.isShowDivider() ? View.VISIBLE : View.GONE);
        GlideUtils.loadImage(holder.ivGameIcon, bean.getIcon(), R.mipmap.icon_load);
        holder.tvGameName.setText(bean.getGamename());
        // A null or empty start time shows blank text instead of being parsed. A non-empty one
        // must be a whole number of seconds, or Long.parseLong throws NumberFormatException.
        if (TextUtils.isEmpty(bean.getStarttime())) {
            holder.tvStartTime.setText("");
        } else {
            // starttime is in seconds
            holder.tvStartTime.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(Long.parseLong(bean.getStarttime()) * 1000)) + " 首发");
        }
        // Shows the video box only when is_video is 1 and a video object exists; the cover uses
        // the game icon. Otherwise videoUrl is set to empty rather than keeping the URL of the
        // game this holder showed before.
        if (bean.is_video() == 1 && bean.getVideo() != null) {
            holder.videoUrl = bean.getVideo().getVideoUrl();
            holder.flVideoContainer.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(holder.ivCover, bean.getIcon(), R.mipmap.icon_load);
        } else {
            holder.videoUrl = "";
            holder.flVideoContainer.setVisibility(View.GONE);
        }
        // The new listener captures this bean. getAdapterPosition is read at tap time, so it
        // reflects moves since binding and can be RecyclerView.NO_POSITION (-1) while the row is
        // being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEnterDetailListener != null) {
                    onEnterDetailListener.onEnterDetail(holder.getAdapterPosition(), bean);
                }
            }
        });
    }

    public interface OnEnterDetailListener {
        void onEnterDetail(int position, NewGameFirstReleaseDataBean bean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View vDivider;
        ImageView ivGameIcon;
        TextView tvGameName;
        TextView tvStartTime;
        FrameLayout flVideoContainer;
        ImageView ivCover;
        /**
         * Set on every bind; empty when the row has no video.
         */
        String videoUrl;

        ViewHolder(View itemView) {
            super(itemView);
            vDivider = itemView.findViewById(R.id.v_divider);
            ivGameIcon = itemView.findViewById(R.id.iv_game_icon);
            tvGameName = itemView.findViewById(R.id.tv_game_name);
            tvStartTime = itemView.findViewById(R.id.tv_start_time);
            flVideoContainer = itemView.findViewById(R.id.fl_video_container);
            ivCover = itemView.findViewById(R.id.iv_cover);
        }

        public FrameLayout getFl_video_container() {
            return flVideoContainer;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
