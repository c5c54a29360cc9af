/*
 * Robolectric tests of the main screen's me tab, run against a stub server that is started for
 * each test and whose JSON data some tests edit in place. Each test either signs in or stays
 * signed out, builds the main screen through openMeTab, and then reads text views or taps views.
 * The tap helper reports the class of the screen that each tap starts. The two tables pair view
 * ids with screens: signed out, every guarded id must lead to the login screen, and signed in,
 * every id in both tables must open its own screen. Network answers arrive asynchronously, so
 * checks on loaded data go through TestWait.until rather than asserting right after a build or a
 * click.
 */
package com.quasanex.app.huov7.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.comment.ui.FootprintListActivity;
import com.quasanex.app.huov7.comment.ui.MyAnswerAndQuestionActivity;
import com.quasanex.app.huov7.comment.ui.MyCommentListActivity;
import com.quasanex.app.huov7.feedback.ui.ProblemFeedbackActivity;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.fragment.PersonalCenterFragment;
import com.quasanex.app.huov7.vip.ui.VipCenterActivity;
import com.quasanex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    /** The tap targets behind user/isLogin and the screens they open. */
    private static final Object[][] GUARDED = {
            {R.id.riv_head_img, AccountManageActivity.class}, {R.id.tv_edit_data, AccountManageActivity.class},
            {R.id.ll_favorite_container, MyFavoriteActivity.class}, {R.id.ll_footprint_container, FootprintListActivity.class},
            {R.id.ll_task_hall_container, TaskHallMainActivity.class}, {R.id.rl_msg_container, MessageNewActivity.class},
            {R.id.ll_recharge_container, ChargeActivityForWap.class}, {R.id.tv_recharge, ChargeActivityForWap.class},
            {R.id.ll_gift_bag_container, MineGiftCouponListActivityNew.class}, {R.id.ll_recharge_record_container, IncomeRecordActivity.class},
            {R.id.ll_answer_container, MyAnswerAndQuestionActivity.class}, {R.id.ll_comment_on_container, MyCommentListActivity.class},
            {R.id.ll_contact_service_container, CustomerServiceWebActivity.class}, {R.id.ll_feedback_container, ProblemFeedbackActivity.class},
            {R.id.ll_trumpet_recycle_container, SmallAccountRecycleActivity.class}, {R.id.ll_invitation_container, ShareUserListActivity.class},
            {R.id.ll_singin_container, SigninNewActivity.class}};
    /** The tap targets that open without a sign-in check. */
    private static final Object[][] OPEN = {
            {R.id.ll_setting_container, SettingActivity.class}, {R.id.ll_score_container, ScoreMallNewActivity.class},
            {R.id.tv_score_mall, ScoreMallNewActivity.class}, {R.id.ll_vip_container, VipCenterActivity.class},
            {R.id.ll_snatch_treasure_container, SnatchTreasureMainActivity.class}};
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        // The address is published before any activity is built, so code that reads huov7.baseUrl
        // while the screens start sees this test's server.
        System.setProperty("huov7.baseUrl", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signedInShowsTheUserAndTheTabBadge() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        MainActivity main = openMeTab();
        // The message count is awaited first; the fields below are then asserted without waiting,
        // so they must be filled no later than the badge.
        TestWait.until(() -> "3".equals(text(main, R.id.tv_msg_count)));
        assertEquals("星河玩家", text(main, R.id.tv_nickName));
        assertEquals("账号：test001", text(main, R.id.tv_account_num));
        assertEquals("未开通", text(main, R.id.tv_not_vip_tip));
        assertEquals("500", text(main, R.id.tv_score_amount));
        assertEquals("20.0", text(main, R.id.tv_coin_amount));
        // The tab label carries the same count of 3 that tv_msg_count shows.
        assertEquals("我的(3)", text(main, R.id.tv_tab_me));
    }

    @Test
    public void signedOutShowsGuestAndGuardedTapsOpenLogin() {
        MainActivity main = openMeTab();
        // Signed out, the profile ends in the guest texts; the wait makes sure they are shown
        // before any tap.
        TestWait.until(() -> "点击登录".equals(text(main, R.id.tv_nickName)));
        assertEquals("账号：游客", text(main, R.id.tv_account_num));
        // tap consumes each started intent, so every row is checked against the screen its own tap
        // opened and not one left over from an earlier tap.
        for (Object[] target : GUARDED) {
            assertEquals(LoginActivityV1.class.getName(), tap(main, (Integer) target[0]));
        }
        // One guarded tap is repeated to get a login screen the test can drive, because the loop
        // above already consumed the intents it produced.
        main.findViewById(R.id.ll_favorite_container).performClick();
        TestWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The login screen is built from the very intent that the main screen started, so it
        // receives whatever extras the app passed.
        LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("test001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        // The main screen is never rebuilt after the login, so the wait on its nickname proves
        // that the live screen picks up the new user by itself.
        login.findViewById(R.id.btn_login).performClick();
        TestWait.until(() -> "星河玩家".equals(text(main, R.id.tv_nickName)));
    }

    @Test
    public void pullToRefreshReloads() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        MainActivity main = openMeTab();
        TestWait.until(() -> "500".equals(text(main, R.id.tv_score_amount)));
        // The score is changed directly in the server's data. The fragment found under tag "4"
        // must fetch it again in onRefresh for the text to move from 500 to 800.
        server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject().addProperty("score", 800);
        ((PersonalCenterFragment) main.getSupportFragmentManager().findFragmentByTag("4")).onRefresh();
        TestWait.until(() -> "800".equals(text(main, R.id.tv_score_amount)));
    }

    @Test
    public void eachTapTargetOpensItsScreen() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        MainActivity main = openMeTab();
        // performClick also works on hidden views, so visibility is asserted separately to show
        // that a signed-in user is actually offered this entry.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_snatch_treasure_container).getVisibility());
        // Both tables are walked in one pass: once signed in, the guarded targets open their own
        // screens instead of the login screen.
        for (Object[][] targets : new Object[][][]{GUARDED, OPEN}) {
            for (Object[] target : targets) {
                assertEquals(((Class<?>) target[1]).getName(), tap(main, (Integer) target[0]));
            }
        }
        // This entry opens a dialog rather than a screen, and only the dialog's positive button
        // starts the next activity.
        main.findViewById(R.id.ll_zyx_des_container).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(GameMediaResourceDetailActivity.class.getName(), video.getComponent().getClassName());
        // The intent must carry the video list as a string ArrayList extra under "urls", with
        // exactly one entry.
        assertEquals(Arrays.asList("https://video.example.com/huov7/intro.mp4"), video.getStringArrayListExtra("urls"));
    }

    @Test
    public void giftEntryListsTheUsersGoods() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        MainActivity main = openMeTab();
        main.findViewById(R.id.ll_gift_bag_container).performClick();
        TestWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // The gift screen is built from the intent that the tap started, and it then loads the
        // user's goods from the server.
        Activity gifts = Robolectric.buildActivity(MineGiftCouponListActivityNew.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView list = gifts.findViewById(R.id.recyclerView);
        // The wait on child count covers that load; after it, exactly one item is expected, and
        // the first row must name it.
        TestWait.until(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("10元代金券", text(list.getChildAt(0).findViewById(R.id.tv_goods_name)));
    }

    /** Starts the main screen, waits until it has read the server's settings, then opens the me tab. */
    private static MainActivity openMeTab() {
        // EventBus.getDefault() is shared by every test in the process, and sticky events stay
        // until they are removed. A ShowFirstRechargeEvent left by an earlier test would satisfy
        // the wait below at once, so it is removed first to make the wait cover this screen's own
        // load.
        EventBus.getDefault().removeStickyEvent(ShowFirstRechargeEvent.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestWait.until(() -> EventBus.getDefault().getStickyEvent(ShowFirstRechargeEvent.class) != null);
        main.findViewById(R.id.tv_tab_me).performClick();
        return main;
    }

    /** Taps the view and returns the class name of the screen that opens. */
    private static String tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        TestWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        // peekNextStartedActivity waits without consuming anything, while getNextStartedActivity
        // removes the intent, so the next tap starts from an empty queue.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /**
     * Both overloads cast to TextView, so an id that points at any other kind of view fails with a
     * ClassCastException.
     */
    private static String text(android.view.View view) {
        return ((TextView) view).getText().toString();
    }
}
