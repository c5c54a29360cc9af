/*
 * Shows the user's score above a tab strip with two pages, ExchangeCouponFragment and
 * ExchangeLimitTimeFragment, held in a view pager. The score is fetched from user/detail in
 * onCreate, again on each UpdateScoreEvent, and after a String event equal to LOGIN_SUCCESS. Each
 * successful fetch stores the score in the static currentScore and writes it into tv_score. The
 * activity stays subscribed to EventBus from onCreate until onDestroy.
 */
package com.quasanex.app.huov7.task.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.PlainActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeCouponFragment;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeLimitTimeFragment;
import com.quasanex.app.huov7.ui.LoginActivityV1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The score mall: the user's score over two tabs, coupons and limited-time coupons to exchange
 * for score.
 */
public class ScoreMallNewActivity extends PlainActivity {
    /**
     * The signed-in user's score, as the server last gave it.
     */
    public static int currentScore;
    /**
     * Tab titles, in the same order as the fragments added in onCreate. Their count also sets the
     * off-screen page limit.
     */
    private final String[] titles = {"代金券", "限时抢购"};
    private TextView tvScore;

    public static void start(Context context) {
        context.startActivity(newIntent(context, ScoreMallNewActivity.class, "积分商城"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvScore = findViewById(R.id.tv_score);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ExchangeCouponFragment());
        fragments.add(new ExchangeLimitTimeFragment());
        SViewPager viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 2 with only two pages keeps both alive, so showing one tab never tears down
        // the other.
        viewpager.setOffscreenPageLimit(titles.length);
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewpager);
        // Paired with the unregister in onDestroy. Without this call, neither subscriber below
        // runs.
        EventBus.getDefault().register(this);
        loadScore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_mall;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateScoreEvent(UpdateScoreEvent event) {
        loadScore();
    }

    /**
     * Receives every String posted on the bus; only LoginActivityV1.LOGIN_SUCCESS, compared with
     * equals, triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(String action) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(action)) {
            loadScore();
        }
    }

    private void loadScore() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                // parseInt throws NumberFormatException if the score text is not a plain integer,
                // such as "12.5" or an empty string. Because currentScore is set before the label,
                // both hold the same value.
                currentScore = Integer.parseInt(data.getMyintegral());
                tvScore.setText("我的积分：" + currentScore);
            }
        };
        // setShowTs and setShowLoading are both false, so the score refresh shows neither.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        // Sends params built from an empty BaseRequestBean; the result arrives in onDataSuccess
        // above.
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }
}
