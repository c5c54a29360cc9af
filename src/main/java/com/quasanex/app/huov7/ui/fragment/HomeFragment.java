package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pager of the home pages.
 */
public class HomeFragment extends AutoLazyFragment {
    /**
     * The page of the home pager that is shown.
     */
    public static int curHomePagePos = 0;
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        ViewPager viewPager = findViewById(R.id.vp_home);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                curHomePagePos = position;
            }
        });
        viewPager.setCurrentItem(curHomePagePos);
    }
}
