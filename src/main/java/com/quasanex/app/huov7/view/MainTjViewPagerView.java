package com.quasanex.app.huov7.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.MainTjViewPagerFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Index 0 of fragments is the recommended list and index 1 the new list; tab 1 and tab 2,
 * setCurrentTab and the pager page all use these same indexes.
 */
public class MainTjViewPagerView extends FrameLayout {
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.tv_tab_2)
    TextView tvTab2;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.vp_main)
    CustomViewPager vpList;

    private static final String TAG="MainTjViewPagerView";
    private MainTjViewPagerFragment rmdFragment;
    private MainTjViewPagerFragment newFragment;
    private ArrayList<Fragment> fragments=new ArrayList<>();

    private class MPagerAdapter extends FragmentStatePagerAdapter {

        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls this when a page is created, so it must return the
            // instance held in rmdFragment or newFragment, or setData would fill a fragment that
            // is not shown.
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    public MainTjViewPagerView(Context context) {
        super(context);
        initView();
    }

    public MainTjViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MainTjViewPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    private void initView() {
        // The constructor runs before any parent has set layout params, so this usually takes the
        // null branch.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Attaching to this view before the bind is needed, since the bind looks up the tab and
        // pager ids in this view's children.
        LayoutInflater.from(getContext()).inflate(R.layout.item_main_viewpager, this, true);
        ButterKnife.bind(this);

        rmdFragment=MainTjViewPagerFragment.newInstance();
        newFragment=MainTjViewPagerFragment.newInstance();
        fragments.add(rmdFragment);
        fragments.add(newFragment);

        // The view must be created with a MainActivity context, or this cast throws
        // ClassCastException.
        vpList.setAdapter(new MPagerAdapter(((MainActivity) getContext()).getSupportFragmentManager()));
        vpList.setCanScroll(false);
        // A limit of 2 covers both pages, so neither fragment is destroyed while the other is
        // shown.
        vpList.setOffscreenPageLimit(2);
        setCurrentTab(0);

        // notify the fragments once the pager has been laid out
        vpList.post(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(MainTjViewPagerFragment.EVENT);
            }
        });
    }

    /**
     * A disabled tab marks the selected one; 2 enables both, and any other value changes nothing.
     * This updates only the tab text, not the pager.
     */
    public void setCurrentTab(int tab) {
        if(tab==0){
            tvTab1.setEnabled(false);
            tvTab2.setEnabled(true);
        }else if(tab==1){
            tvTab1.setEnabled(true);
            tvTab2.setEnabled(false);
        }else if(tab==2){
            tvTab1.setEnabled(true);
            tvTab2.setEnabled(true);
        }
    }

    public void setData(MainTjViewPagerBean data) {
        // Each list goes to its own fragment; a null data argument throws NullPointerException.
        rmdFragment.setGameList(data.getRmdGames());
        newFragment.setGameList(data.getNewGames());
    }

    @OnClick({R.id.tv_tab_1, R.id.tv_tab_2,R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                // Passes the index of the page now shown.
                CommentFragmentActivity.start(getContext(), 0, null,vpList.getCurrentItem());
                break;
            case R.id.tv_tab_1:
                setCurrentTab(0);
                vpList.setCurrentItem(0);
                break;
            case R.id.tv_tab_2:
                setCurrentTab(1);
                vpList.setCurrentItem(1);
                break;
        }
    }
}
