/*
 * Binds the MainSearchBean row but reads nothing from the bean. The holder keeps no views. Each
 * bind only sets a tap handler that starts the search screen from the tapped view's context.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainSearchBean;
import com.quasanex.app.huov7.ui.SearchActivity;

import me.drakeet.multitype.ItemViewProvider;

/**
 * The search bar at the top of the home list; a tap opens the search screen.
 */
public class MainSearchProvider extends ItemViewProvider<MainSearchBean, MainSearchProvider.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_main_search, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainSearchBean bean) {
        // Set on every bind, replacing any earlier listener on a recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.start(v.getContext());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * No child views are looked up, since nothing in the row changes per item.
         */
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
