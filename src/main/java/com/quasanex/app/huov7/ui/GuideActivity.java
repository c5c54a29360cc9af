/*
 * Guide screen that shows a skip label counting down once per second from 5. After 5000 ms it
 * opens MainActivity and finishes, unless a tap on the skip label does so first and cancels the
 * delayed launch. When the network is available it also requests the boot screen image list. Back
 * presses are ignored, so only the timeout or the skip tap leave the screen.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Timer;
import java.util.TimerTask;

public class GuideActivity extends ImmerseActivity {
    private int[] guideImages = new int[]{
            R.mipmap.guide1,
            R.mipmap.guide2,
            R.mipmap.guide3
    };
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.activity_guid)
    RelativeLayout activityGuid;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Each tick subtracts 1 before display, so the label shows 4s at 1000 ms and counts down to 0s
     * at 5000 ms.
     */
    private int countdown = 5;
    Timer timer = new Timer();
    /**
     * A TimerTask can be scheduled only once, so startTimers() must run at most once per activity
     * instance.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // The task runs on the Timer's background thread, so the label and countdown are
            // touched only on the UI thread through runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countdown -= 1;
                    tvSkip.setText("跳过 " + countdown + "s");
                    // Reached on the sixth tick at 6000 ms, when countdown becomes -1; the timer
                    // stops and the label is hidden.
                    if (countdown < 0) {
                        timer.cancel();
                        tvSkip.setVisibility(View.GONE);
                    }
                }
            });
        }
    };
    Handler handler;
    Runnable skipRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        checkBootScreen();
        startTimers();
    }

    private void checkBootScreen() {
        if (CommonUtil.isNetworkAvailable(mContext)) {
            loadBootScreen();
        }
    }

    private void loadBootScreen() {
        HttpParams httpParams = AppApi.getCommonHttpParams("bootScreenImage/list");
        NetRequest.request(mContext).setParams(httpParams).send(AppApi.getUrl("bootScreenImage/list"),
                new HttpJsonCallBackDialog<Object>() {

                    @Override
                    public void onDataSuccess(Object t) {

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String t) {
                        super.onFailure(errorNo, strMsg, t);
                    }
                });
    }

    private void startTimers() {
        timer.schedule(countdownTask, 1000, 1000);

        // Created in onCreate, so the Handler uses the main looper and the launch runnable runs on
        // the UI thread.
        handler = new Handler();
        handler.postDelayed(skipRunnable = new Runnable() {
            @Override
            public void run() {
                // After 5000 ms, when the countdown reaches 0s, this opens MainActivity and closes
                // the guide.
                MainActivity.start(mContext, 0);
                finish();
            }
        }, 5000);
    }

    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.tv_skip)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                MainActivity.start(mContext, 0);
                finish();
                // Without this, the pending 5000 ms runnable would start MainActivity a second
                // time.
                if (null != skipRunnable) handler.removeCallbacks(skipRunnable);
                break;
        }
    }
}
