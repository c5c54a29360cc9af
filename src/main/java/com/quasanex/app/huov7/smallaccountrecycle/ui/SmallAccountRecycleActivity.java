/*
 * Opens a list screen whose only row is one SmallAccountRecycleTop item. The MultiTypeAdapter
 * draws that row with SmallAccountRecycleTopProvider, and the RecyclerView lays it out with
 * MyLinearLayoutManager. The layout comes from getLayoutId, and start passes the title in the
 * intent.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.smallaccountrecycle.adapter.SmallAccountRecycleTopProvider;
import com.quasanex.app.huov7.smallaccountrecycle.model.SmallAccountRecycleTop;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Small-account recycling: a list headed by the recycling rules.
 */
public class SmallAccountRecycleActivity extends PlainActivity {

    public static void start(Context context) {
        context.startActivity(newIntent(context, SmallAccountRecycleActivity.class, "小号回收"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Items items = new Items();
        items.add(new SmallAccountRecycleTop());
        MultiTypeAdapter adapter = new MultiTypeAdapter(items);
        // The adapter finds each item's drawer by the item's class, so this pairing is what draws
        // the single header row.
        adapter.register(SmallAccountRecycleTop.class, new SmallAccountRecycleTopProvider());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plain_list;
    }
}
