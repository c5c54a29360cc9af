/*
 * Builds the home tab's two-page pager once the fragment is first shown, and ties the sliding tab
 * strip to it. The static curHomePagePos outlives each instance: the page listener writes it on
 * every page change, and the next build reopens on that page.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pager of the discount page (0) and the recommend page (1).
 */
public class HomeFragment extends AutoLazyFragment {
    /**
     * The page of the home pager that is shown.
     */
    public static int curHomePagePos = 0;
    /**
     * Tab titles, in the same order as the pages list built below.
     */
    private final String[] titles = {"0.1折", "推荐"};

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        List<Fragment> pages = new ArrayList<>();
        pages.add(DiscountGameFragment.newInstance());
        pages.add(MainTjFragment.newInstance(null));
        ViewPager viewPager = findViewById(R.id.vp_home);
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager(), pages, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curHomePagePos = position;
            }
        });
        // Set after the listener is added; moving to page 1 fires onPageSelected, which writes
        // back the same value.
        viewPager.setCurrentItem(curHomePagePos);
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);
    }
}
