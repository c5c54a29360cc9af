// Stand-in for the liang530 base library: an adapter whose data a refresh helper can read and replace.
package com.liang530.views.refresh.mvc;

public interface IDataAdapter<DATA> {

    DATA getData();

    void notifyDataChanged(DATA data, boolean isRefresh);

    boolean isEmpty();
}
