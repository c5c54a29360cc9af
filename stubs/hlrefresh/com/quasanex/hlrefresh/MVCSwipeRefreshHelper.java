// Stand-in for the app maker's paging-refresh library: paging over a SwipeRefreshLayout and the RecyclerView inside it.
package com.quasanex.hlrefresh;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class MVCSwipeRefreshHelper implements BaseRefreshLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private RecyclerView.Adapter<?> recyclerAdapter;
    private IDataAdapter dataAdapter;
    private AdvRefreshListener listener;
    // The page asked for last, the last page loaded, and how many pages there are.
    private int requestPage = 1;
    private int currentPage = 0;
    private int pageCount = 1;
    private boolean loading;
    private int autoLastLoadMorePosition = 0;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            if (dy <= 0 || rv.getAdapter() == null || rv.getChildCount() == 0) {
                return;
            }
            int lastPosition = rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1));
            if (lastPosition >= rv.getAdapter().getItemCount() - 1 - autoLastLoadMorePosition) {
                loadMore();
            }
        }
    };

    public MVCSwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView = findRecyclerView(swipeRefreshLayout);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public void setAdapter(MultiTypeAdapter adapter) {
        recyclerAdapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void setAdapter(IDataAdapter adapter) {
        dataAdapter = adapter;
        if (adapter instanceof RecyclerView.Adapter) {
            recyclerAdapter = (RecyclerView.Adapter<?>) adapter;
            if (recyclerView != null) {
                recyclerView.setAdapter(recyclerAdapter);
            }
        }
    }

    @Override
    public void setAdvRefreshListener(AdvRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        if (listener == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        loading = true;
        requestPage = 1;
        listener.getPageData(1);
    }

    private void loadMore() {
        if (listener == null || loading || currentPage >= pageCount) {
            return;
        }
        loading = true;
        requestPage = currentPage + 1;
        listener.getPageData(requestPage);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void resultLoadData(List items, List pageData, Integer pageCount) {
        loading = false;
        swipeRefreshLayout.setRefreshing(false);
        if (pageCount != null) {
            this.pageCount = pageCount;
        }
        if (pageData != null) {
            if (requestPage == 1) {
                items.clear();
            }
            items.addAll(pageData);
            currentPage = requestPage;
        }
        if (dataAdapter != null) {
            dataAdapter.notifyDataChanged(items, requestPage == 1);
        }
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void destroy() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        swipeRefreshLayout.setOnRefreshListener(null);
        swipeRefreshLayout.setRefreshing(false);
        listener = null;
    }

    @Override
    public void setAutoLastLoadMorePosition(int position) {
        autoLastLoadMorePosition = position;
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
