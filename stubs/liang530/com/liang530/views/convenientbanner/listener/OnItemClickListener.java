// Stand-in for the liang530 base library: a tap on a banner page.
package com.liang530.views.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
