/*
 * Shows a RecyclerView filled with twenty default GiftListItem rows through a MultiTypeAdapter.
 * ButterKnife.bind must run before initRecyclerView, otherwise recyclerview is still null.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.model.GiftListItem;
import com.quasanex.app.huov7.provider.GiftListItemViewProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class TestRecyclerViewActivity extends ImmerseActivity{

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private MultiTypeAdapter adapter;
    /**
     * The adapter reads its rows from this same list.
     */
    private Items items = new Items();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_game_detail);
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView(){
        recyclerview.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new MultiTypeAdapter(items);
        // A row class must be registered before the adapter can render it. The provider is given
        // the adapter.
        adapter.register(GiftListItem.class,new GiftListItemViewProvider(adapter));

        // Rows are added before setAdapter, so no change notification is needed.
        for (int i=0;i<20;i++){
            items.add(new GiftListItem());
        }
        recyclerview.setAdapter(adapter);
    }
}
