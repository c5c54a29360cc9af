package com.quasanex.app.huov7.pay;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.quasanex.app.huov7.model.HideGameLoadingEvent;
import com.quasanex.app.huov7.shop.model.ShowOrHideDelayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The "huosdk" bridge that web pages call: each call is handed to the screen as an event.
 */
public class CommonJsForWeb {
    private final Activity activity;

    public CommonJsForWeb(Activity activity, String authKey, Object payListener) {
        this.activity = activity;
    }

    /**
     * The page has loaded: the screen's loading cover goes.
     */
    @JavascriptInterface
    public void hideLoading() {
        EventBus.getDefault().post(new HideGameLoadingEvent());
    }

    /**
     * flag 1 shows the network delay badge, 2 hides it.
     */
    @JavascriptInterface
    public void showOrHideDelay(int flag) {
        EventBus.getDefault().post(new ShowOrHideDelayEvent(flag));
    }
}
