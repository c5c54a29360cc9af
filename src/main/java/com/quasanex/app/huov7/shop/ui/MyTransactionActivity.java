/*
 * Shows the user's transactions as five tabs over a pager whose swiping is turned off, so pages
 * change through the tab layout. The first four pages are TransactionListFragment instances
 * created with the codes 10 to 13, and the fifth is a WithdrawalFragmentNew. The tab opened first
 * comes from the "position" extra written by start(). ButterKnife must bind the views in onCreate
 * before setupViews reads them.
 */
package com.quasanex.app.huov7.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.deal.fragment.TransactionListFragment;
import com.quasanex.app.huov7.ui.deal.fragment.WithdrawalFragmentNew;
import com.flyco.tablayout.SlidingTabLayout;
import com.liang530.views.viewpager.SViewPager;
import com.qijin189.huosuapp.R;

import java.util.ArrayList;
import java.util.List;

public class MyTransactionActivity extends ImmerseActivity {


    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(com.quasanex.app.huov7.R.id.tv_titleRight)
    TextView tv_titleRight;
    @BindView(com.quasanex.app.huov7.R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(com.quasanex.app.huov7.R.id.viewpager)
    SViewPager viewpager;

    /**
     * Matched by index with the fragments list below, so the order and the count (five) must stay
     * the same in both.
     */
    private String [] titles = {"全部","已购买","出售中","已出售","余额兑换"};
    private VpAdapter adapter;
    List<Fragment> fragments = new ArrayList<>();
    private int position;

    /**
     * position is the index of the tab to open first, 0 to 4 for the five tabs; this method does
     * not check the range.
     */
    public static void start(Context context,int position){
        Intent intent = new Intent(context,MyTransactionActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_my_transaction);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // Emptied first so that running setup again cannot stack extra pages onto the adapter.
        fragments.clear();
        tv_titleName.setText("我的交易");
        tv_titleRight.setBackgroundResource(com.quasanex.app.huov7.R.drawable.deal_tip_buttom_bg);

        // A missing extra gives 0, which opens the first tab.
        position = getIntent().getIntExtra("position",0);
        fragments.add(TransactionListFragment.newInstance(10));
        fragments.add(TransactionListFragment.newInstance(11));
        fragments.add(TransactionListFragment.newInstance(12));
        fragments.add(TransactionListFragment.newInstance(13));
        fragments.add(new WithdrawalFragmentNew());

        adapter = new VpAdapter(getSupportFragmentManager(),fragments,titles);
        // With the limit equal to the tab count (5), every page stays alive once created, so
        // switching tabs does not rebuild fragments.
        viewpager.setOffscreenPageLimit(titles.length);
        viewpager.setCanScroll(false);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(position);
        // The pager gets its adapter first because the tab layout builds its tabs from it. The
        // current tab is then set so the highlight matches the page shown.
        tablayout.setViewPager(viewpager);
        tablayout.setCurrentTab(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.tv_titleRight})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }

}
