// Stand-in for the liang530 base library: makes one Holder per banner page.
package com.liang530.views.convenientbanner.holder;

public interface CBViewHolderCreator<T> {

    /** Returns a new Holder for one page. */
    T createHolder();
}
