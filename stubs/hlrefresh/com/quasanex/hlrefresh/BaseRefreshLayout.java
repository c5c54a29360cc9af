// Stand-in for the app maker's paging-refresh library: a paged list behind pull-to-refresh and load-more.
package com.quasanex.hlrefresh;

import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public interface BaseRefreshLayout {

    void setAdapter(MultiTypeAdapter adapter);

    void setAdapter(IDataAdapter adapter);

    void setAdvRefreshListener(AdvRefreshListener listener);

    /** Shows the spinner and asks for page 1. */
    void refresh();

    /**
     * Reports the page last asked for: pageData is added to items (page 1 replaces them) and the
     * adapter is told; null pageData means the load failed and items stay. pageCount, when not
     * null, is the number of pages there are: more pages load only while the current page is below it.
     */
    void resultLoadData(List items, List pageData, Integer pageCount);

    void destroy();

    /** Load-more starts when the last shown row is within position rows of the end. */
    void setAutoLastLoadMorePosition(int position);
}
