/*
 * Binds a FeedbackBean to a row with its time, text, optional reply and a delete button. Times are
 * in seconds, turned into milliseconds and formatted as "yyyy-MM-dd HH:mm". The reply line is
 * hidden when there is no reply and shown with a 回复： prefix otherwise. Deletion goes through
 * OnDeleteListener, which is looked up at click time, so it can be set before or after rows are
 * bound.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.FeedbackBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * One of the user's feedbacks: when it was sent, its text, the service's reply once there is one,
 * and a delete button that hands the feedback to the listener.
 */
public class FeedBackItemProvider extends ItemViewProvider<FeedbackBean, FeedBackItemProvider.ViewHolder> {

    /**
     * May be null. Delete taps are then ignored.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final FeedbackBean feedback) {
        // create_time is in seconds
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(feedback.getCreate_time() * 1000)));
        holder.tvContent.setText(feedback.getContent());
        // TextUtils.isEmpty treats null and "" alike, so either hides the reply.
        if (TextUtils.isEmpty(feedback.getReply())) {
            holder.tvReply.setVisibility(View.GONE);
        } else {
            // Setting VISIBLE again is needed because a recycled row may have been set to GONE by
            // an earlier bind.
            holder.tvReply.setVisibility(View.VISIBLE);
            holder.tvReply.setText("回复：" + feedback.getReply());
        }
        // A new listener each bind captures this row's current feedback, so a recycled row deletes
        // the item it now shows.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(feedback);
                }
            }
        });
    }

    /**
     * Gets the feedback whose delete button was tapped.
     */
    public interface OnDeleteListener {
        void onDelete(FeedbackBean feedbackBean);
    }

    /**
     * Looks up the four text views once per row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvContent;
        TextView tvReply;
        TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReply = itemView.findViewById(R.id.tv_reply);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
