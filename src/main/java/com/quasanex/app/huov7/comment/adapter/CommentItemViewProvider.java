/*
 * Binds a CommentListBean.CommentBean to a cell of three text views: name, time and content. The
 * time is formatted as "yyyy-MM-dd HH:mm" in the device's default time zone, after the seconds
 * value is turned into milliseconds. For example, 1000 seconds becomes 1,000,000 ms. The value is
 * a long, so the multiplication cannot overflow an int.
 */
package com.quasanex.app.huov7.comment.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.CommentListBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A comment on a game: the commenter, the time and the text.
 */
public class CommentItemViewProvider extends ItemViewProvider<CommentListBean.CommentBean, CommentItemViewProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_comment, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull CommentListBean.CommentBean comment) {
        // A null username or content simply shows an empty text view.
        holder.tvName.setText(comment.getUsername());
        // create_time is in seconds
        holder.tvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date(comment.getCreate_time() * 1000)));
        holder.tvContent.setText(comment.getContent());
    }

    /**
     * Looks up the three text views once, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
