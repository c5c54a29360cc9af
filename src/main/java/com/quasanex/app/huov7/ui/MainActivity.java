/*
 * Hosts the app's bottom tabs and switches between their fragments. Every tab change goes through
 * showTab: the one from start's intent in onCreate, the one in onNewIntent, and each button click.
 * showTab hides the fragment shown before, adds or shows the new one under its index as tag, and
 * records the index. onCreate also loads platform settings and subscribes to EventBus until
 * onDestroy. It then either shows the newbie welfare dialog or posts the popup event directly.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.SP;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.DiscountGamePopEvent;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PlatformSettingsBean;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.ui.deal.fragment.DealFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.ui.fragment.PersonalCenterFragment;
import com.quasanex.app.huov7.view.NewbieWelfareDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: a bottom tab bar over the tab pages. The tab indices are the ones callers
 * pass to start(): 0 home, 3 trade, 4 me.
 */
public class MainActivity extends ImmerseActivity implements View.OnClickListener {
    private static final String EXTRA_POSITION = "position";
    /**
     * The index of the tab that is shown.
     */
    public static int currentPosition = 0;
    /**
     * Maps a tab index to its button id, with 0 marking an index that has no button. Listeners are
     * set only for 0, 3 and 4, and showTab selects tabIds[position], so it must be given one of
     * those.
     */
    private final int[] tabIds = {R.id.tv_tab_home, 0, 0, R.id.tv_tab_deal, R.id.tv_tab_me};
    /**
     * -1 means no tab has been shown yet, so the first showTab call has nothing to hide.
     */
    private int shownPosition = -1;

    /**
     * Brings the main screen to the front, on the tab with the given index.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity: screens above it close and the
        // intent goes to onNewIntent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tabId : tabIds) {
            if (tabId != 0) {
                findViewById(tabId).setOnClickListener(this);
            }
        }
        // A missing extra means tab 0.
        showTab(getIntent().getIntExtra(EXTRA_POSITION, 0));
        // Registering delivers any sticky MessageEvent at once, which needs the tab views set up
        // above.
        EventBus.getDefault().register(this);
        loadSettings();
        // the newbie welfare dialog unless "not remind" was saved, then the home page's activity popups
        if (SP.getBoolean("notRemindNewbieWelfare", false)) {
            // Posting to the decor view defers the popup event until after this onCreate has
            // returned.
            getWindow().getDecorView().post(this::postPopEvent);
        } else {
            new NewbieWelfareDialogUtil().show(this, this::postPopEvent);
        }
    }

    /**
     * The platform's settings, read once as the app starts into SdkConstant; the recommend page
     * gets whether first recharge is open to this user (sticky, as it may show later).
     */
    private void loadSettings() {
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<PlatformSettingsBean> callback = new HttpNoLoginCallbackDecode<PlatformSettingsBean>(this, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(PlatformSettingsBean data) {
                SdkConstant.isShowWeal = data.getIsShowWeal();
                SdkConstant.isShowSnatchTreasure = data.getIsShowSnatchTreasure();
                SdkConstant.videoUrl = data.getVideoUrl();
                SdkConstant.popupData = data.getPopupData();
                // postSticky keeps the last event on the bus, so a subscriber that registers later
                // still receives it.
                EventBus.getDefault().postSticky(new ShowFirstRechargeEvent(data.isShowFirstRecharge()));
            }
        };
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("system/settings"), httpParamsBuild.getHttpParams(), callback);
    }

    private void postPopEvent() {
        EventBus.getDefault().post(new DiscountGamePopEvent());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The me tab's badge: its text gets the count of unread messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MessageEvent event) {
        ((TextView) findViewById(R.id.tv_tab_me)).setText(event.getNewmsg() > 0 ? "我的(" + event.getNewmsg() + ")" : "我的");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the first one.
        setIntent(intent);
        // As in onCreate, a missing position means tab 0, so a relaunch without an extra switches
        // back to home.
        showTab(intent.getIntExtra(EXTRA_POSITION, 0));
    }

    @Override
    public void onClick(View v) {
        // The loop index is the tab index, because tabIds is laid out by tab index.
        for (int position = 0; position < tabIds.length; position++) {
            if (tabIds[position] == v.getId()) {
                showTab(position);
            }
        }
    }

    private void showTab(int position) {
        // Re-selecting the tab already shown, such as a second tap on home, does nothing.
        if (position == shownPosition) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (shownPosition >= 0) {
            // Fragments are found by their index as tag, which was set when an earlier call added
            // them.
            Fragment shown = manager.findFragmentByTag(String.valueOf(shownPosition));
            // Hide and show do not change the user-visible hint, so it is set by hand when a
            // fragment leaves or rejoins the screen.
            shown.setUserVisibleHint(false);
            transaction.hide(shown);
            findViewById(tabIds[shownPosition]).setSelected(false);
        }
        Fragment fragment = manager.findFragmentByTag(String.valueOf(position));
        if (fragment == null) {
            // A new fragment stays added after this; later switches only hide and show it, so each
            // tab keeps its state.
            fragment = createTab(position);
            transaction.add(R.id.fl_content, fragment, String.valueOf(position));
        } else {
            fragment.setUserVisibleHint(true);
            transaction.show(fragment);
        }
        // commitNow applies the transaction synchronously, so the next switch finds the new tag.
        transaction.commitNow();
        findViewById(tabIds[position]).setSelected(true);
        shownPosition = position;
        // Set together with shownPosition, so the static copy matches the shown tab after each
        // switch.
        currentPosition = position;
    }

    /**
     * Only 0 and 3 have their own fragment; 4 and any other index fall through to
     * PersonalCenterFragment.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 0:
                return new HomeFragment();
            case 3:
                return new DealFragment();
            default:
                return new PersonalCenterFragment();
        }
    }
}
