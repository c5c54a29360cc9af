/*
 * Shows a list of games in one pager page, its rows drawn by GameItemViewProvider. Callers hand in
 * games through setGameList, which may run before the view exists: the items are kept and appear
 * once the adapter is built. While the view lives, the page listens on the default EventBus for
 * the EVENT string, which only redraws the list.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * One page of the recommended/new pager row of the home page: a list of games.
 */
public class MainTjViewPagerFragment extends AutoLazyFragment {
    /**
     * Posted once the pager is laid out: the pages show their lists again.
     */
    public static final String EVENT = "MainTjViewPagerFragment.EVENT";
    /**
     * Lives as long as the fragment, across view rebuilds, so games set while no view exists still
     * show.
     */
    private final Items items = new Items();
    private MultiTypeAdapter adapter;

    public static MainTjViewPagerFragment newInstance() {
        return new MainTjViewPagerFragment();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj_viewpager);
        adapter = new MultiTypeAdapter(items);
        adapter.register(GameBean.class, new GameItemViewProvider());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Registered here and unregistered in onDestroyViewLazy, so events reach the page only
        // while its list exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
        // Null marks that no view exists; setGameList and onEvent check it before redrawing.
        adapter = null;
    }

    public void setGameList(List<GameBean> gameList) {
        // A null list leaves the page empty.
        items.clear();
        if (gameList != null) {
            items.addAll(gameList);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (EVENT.equals(event) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
