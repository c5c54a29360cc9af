/*
 * Supplies the end-of-list footer row. Its only state is the height set through setHeight, which
 * is read when a holder is created; the bean carries nothing to bind.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.NoMoreDataBean;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The "no more" footer at the end of a list. setHeight gives it a fixed height in px; otherwise
 * the layout's height holds.
 */
public class NoMoreDataProvider extends ItemViewProvider<NoMoreDataBean, NoMoreDataProvider.ViewHolder> {

    /**
     * In pixels; the default 0 keeps the layout's own height.
     */
    private int height;

    public void setHeight(int height) {
        this.height = height;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_no_more_data, parent, false);
        // Checked at creation, not at bind, so a height set after holders exist affects only
        // holders created later. Inflating with the parent gives the root its layout params, so
        // getLayoutParams returns an object here.
        if (height > 0) {
            root.getLayoutParams().height = height;
        }
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NoMoreDataBean bean) {
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
