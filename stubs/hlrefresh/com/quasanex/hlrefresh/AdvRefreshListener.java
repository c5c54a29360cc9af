// Stand-in for the app maker's paging-refresh library: asks the screen for one page of its list.
package com.quasanex.hlrefresh;

public interface AdvRefreshListener {

    /** Load page (1 = first); report the result with BaseRefreshLayout.resultLoadData. */
    void getPageData(int page);
}
