/*
 * Shows the empty-state row of a multitype feedback list: an EmptyBean item is drawn with the
 * layout_feedback_empty layout, and tapping anywhere on that row opens the screen for adding
 * feedback.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.feedback.ui.AddFeedbackActivity;

import me.drakeet.multitype.ItemViewProvider;

public class FeedbackEmptyProvider extends ItemViewProvider<EmptyBean,FeedbackEmptyProvider.ViewHolder>{


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View inflate = layoutInflater.inflate(R.layout.layout_feedback_empty, viewGroup, false);
        return new ViewHolder(inflate);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull EmptyBean emptyBean) {
        // The listener needs only the clicked view's context, so the bound EmptyBean is never
        // read.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeedbackActivity.start(v.getContext());
            }
        });

    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
