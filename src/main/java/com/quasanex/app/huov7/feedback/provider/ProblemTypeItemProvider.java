/*
 * Binds each ProblemTypeBean to a row inflated from item_problem_type, showing its name and a
 * check box set from getSelected(). The whole row is the tap target. A tap hands the bound bean to
 * the single OnItemClickListener. The provider never writes the selection back to the bean, so any
 * change of state belongs to the listener.
 */
package com.quasanex.app.huov7.feedback.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.feedback.model.ProblemTypeBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * A problem type of the feedback form: its name and whether it is picked. A tap goes to the
 * listener, which does the picking.
 */
public class ProblemTypeItemProvider extends ItemViewProvider<ProblemTypeBean, ProblemTypeItemProvider.ViewHolder> {

    /**
     * The click handler reads this field when a tap happens, not when the row is bound. A listener
     * set after rows are shown therefore still gets later taps.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_problem_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final ProblemTypeBean problemType) {
        holder.tvName.setText(problemType.getName());
        holder.cbSelected.setChecked(problemType.getSelected());
        // The handler captures the bean of this binding, so a recycled row reports whichever bean
        // it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(problemType);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(ProblemTypeBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSelected = itemView.findViewById(R.id.cb_selected);
        }
    }
}
