/*
 * Robolectric tests of the score mall's two lists of goods, run against a stub server whose data
 * the tests read and edit in place. setUp signs in and opens the mall from the me tab, then waits
 * until the first list holds four goods and the score line shows 500. Tests tap a row's button
 * through exchange or tap, confirming the dialog only when asked to, and then check the toast, the
 * score line and the server's records. The limited-time tests switch to the second tab with
 * limitTimeList, fetch rows with row, and drive the countdowns by advancing the main looper's
 * clock.
 */
package com.quasanex.app.huov7.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.task.model.UpdateExchangeLimitTimeEvent;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.fragment.ExchangeLimitTimeFragment;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScoreMallTest {
    private StubServer server;
    /**
     * openMall replaces this field, so once signInAskedByAnExchangeLoadsTheScore calls openMall
     * again, every helper works on the newer screen.
     */
    private ScoreMallNewActivity mall;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        openMall();
        // The starting score of 500 is the baseline for the tests' numbers, such as 400 after one
        // exchange of coupon 0.
        TestWait.until(() -> "我的积分：500".equals(text(mall.findViewById(R.id.tv_score))));
    }

    /** From the app's start: the me tab's 积分商城 entry. */
    private void openMall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        TestWait.until(() -> main.findViewById(R.id.tv_score_mall) != null);
        main.findViewById(R.id.tv_score_mall).performClick();
        // The intent is read without waiting, so the mall entry must start its screen during the
        // click itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScoreMallNewActivity.class.getName(), next.getComponent().getClassName());
        mall = Robolectric.buildActivity(ScoreMallNewActivity.class, next).setup().get();
        // Four goods are expected, and the row indexes 0 to 3 that the tests pass to exchange
        // refer to this list.
        TestWait.until(() -> list().getAdapter().getItemCount() == 4);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void exchangeSpendsScore() {
        exchange(0, true);
        // The score goes from 500 to 400, so coupon 0 costs 100 points, and its tookNum in the
        // server data rises to 11.
        TestWait.until(() -> "我的积分：400".equals(text(mall.findViewById(R.id.tv_score))));
        assertEquals("兑换成功，在我的优惠券列表查看", ShadowToast.getTextOfLatestToast());
        assertEquals(11, coupon(0).get("tookNum").getAsInt());
    }

    @Test
    public void eachRefusalShowsItsMessage() {
        // Each refusal is set up by editing server data between attempts. Index 3 is out of stock
        // as seeded, a score of 10 is too low for coupon 0, and an entry of 2 under "10001" in
        // coupon 0's took map reaches its limit.
        exchange(3, true);
        TestWait.until(() -> "商品无库存".equals(ShadowToast.getTextOfLatestToast()));
        user().addProperty("score", 10);
        exchange(0, true);
        TestWait.until(() -> "您的积分不足".equals(ShadowToast.getTextOfLatestToast()));
        coupon(0).getAsJsonObject("took").addProperty("10001", 2);
        exchange(0, true);
        TestWait.until(() -> "商品已限购".equals(ShadowToast.getTextOfLatestToast()));
        // The score is still 10 after three refusals, so none of them spent points.
        assertEquals(10, user().get("score").getAsInt());
    }

    @Test
    public void checksRunLimitLoginScoreVerifyInOrder() {
        // Without confirming, item 1's limit refusal is already shown when the tap returns. Item
        // 2's low-score refusal needs a wait and opens no dialog at all, which is why the dialog
        // record is null.
        exchange(1, false);
        assertEquals("商品已限购", ShadowToast.getTextOfLatestToast());
        exchange(2, false);
        TestWait.until(() -> "您的积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // With an empty realname, item 0 passes the limit and score checks but stops at the
        // verification dialog. The score stays at 500.
        user().addProperty("realname", "");
        exchange(0, false);
        TestWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("请先实名认证", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(500, user().get("score").getAsInt());
        // With the token cleared, item 2, which failed the score check while signed in, now opens
        // the login screen, so the login check runs before the score check.
        LoginControl.saveToken(null);
        exchange(2, false);
        TestWait.until(() -> shadowOf(mall).peekNextStartedActivity() != null);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInAskedByAnExchangeLoadsTheScore() {
        // The token is cleared before the mall is reopened. The login that the exchange asks for
        // must then fill the score line on that same mall screen.
        LoginControl.saveToken(null);
        openMall();
        exchange(0, false);
        TestWait.until(() -> shadowOf(mall).peekNextStartedActivity() != null);
        LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class, shadowOf(mall).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("test001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestWait.until(() -> "我的积分：500".equals(text(mall.findViewById(R.id.tv_score))));
    }

    @Test
    public void limitedTimeRowShowsTimeLeftAndSoldShareThatAnExchangeRaises() {
        RecyclerView rv = limitTimeList();
        // Seed data gives this row 5 of 20 sold, shown as 25 in the progress bar (5 / 20 = 25%),
        // and 7200 seconds left, shown as 02:00:00.
        View row = row(rv, 0);
        assertEquals("02:00:00", text(row.findViewById(R.id.tv_count_down)));
        assertEquals("5/20", text(row.findViewById(R.id.tv_snatched_count)));
        assertEquals(25, ((ProgressBar) row.findViewById(R.id.pb_progress)).getProgress());
        // One confirmed exchange raises the sold count to 6 of 20 and takes 80 points, from 500 to
        // 420.
        tap(row.findViewById(R.id.tv_status_des), true);
        TestWait.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6/20", text(row.findViewById(R.id.tv_snatched_count)));
        assertEquals(420, user().get("score").getAsInt());
        // A rebind (the row scrolled out and back) keeps the new counts and the reached limit.
        rv.getAdapter().notifyItemChanged(0);
        // The row is fetched again after the rebind, because the holder at position 0 may now be a
        // different view.
        View again = row(rv, 0);
        assertEquals("6/20", text(again.findViewById(R.id.tv_snatched_count)));
        assertEquals("已限购", text(again.findViewById(R.id.tv_status_des)));
    }

    @Test
    public void countdownShowsDaysAboveOneDayElseTicksToEnd() {
        // 300000 ms is five minutes, shown as 00:05:00. Row 2's seeded time is over one day, so
        // its pre-text carries the day count and the ticking countdown is hidden.
        limitCoupon(1).addProperty("remainMillisecond", 300000);
        RecyclerView rv = limitTimeList();
        assertEquals("00:05:00", text(row(rv, 1).findViewById(R.id.tv_count_down)));
        assertEquals("2天 结束", text(row(rv, 2).findViewById(R.id.tv_pre_text)));
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.tv_count_down).getVisibility());
        View row = row(rv, 0);
        // Advancing the main looper's clock by one second ticks row 0 from 02:00:00 to 01:59:59.
        // Another 7200 seconds runs it to zero, and the row's status turns to ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:59:59", text(row.findViewById(R.id.tv_count_down)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7200));
        assertEquals("00:00:00", text(row.findViewById(R.id.tv_count_down)));
        assertEquals("已结束", text(row.findViewById(R.id.tv_status_des)));
    }

    @Test
    public void rowReboundToAnotherCouponIsNotEndedByTheOldCountdown() {
        // Coupon 0 is given 60 seconds and then deleted from the server, so after the reload, row
        // 0 shows what used to be coupon 1.
        limitCoupon(0).addProperty("remainMillisecond", 60000);
        RecyclerView rv = limitTimeList();
        server.db().getAsJsonObject("score").getAsJsonArray("limit_coupons").remove(0);
        // the reload that an exchange asks for, sent to this screen's list alone: earlier tests'
        // score malls stay on the event bus, and their rows would take over the goods' countdowns
        ((ExchangeLimitTimeFragment) mall.getSupportFragmentManager().getFragments().get(1))
                .onUpdateExchangeLimitTimeEvent(new UpdateExchangeLimitTimeEvent());
        TestWait.until(() -> rv.getAdapter().getItemCount() == 2);
        // 60.5 seconds passes the moment the deleted coupon's countdown would reach zero. The
        // reused row must still show the new coupon's own status and a countdown near one hour,
        // rather than the ended state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60500));
        View row = row(rv, 0);
        assertEquals("已抢光", text(row.findViewById(R.id.tv_status_des)));
        assertTrue(text(row.findViewById(R.id.tv_count_down)).startsWith("00:59:"));
    }

    /** Taps the row's exchange button and, when asked to, confirms the exchange dialog. */
    private void exchange(int position, boolean confirm) {
        tap(row(list(), position).findViewById(R.id.tv_exchange_coupon), confirm);
    }

    private static void tap(View button, boolean confirm) {
        // Robolectric's record of dialogs is cleared first, so the latest dialog seen below, or
        // the absence of one in the callers' checks, belongs to this tap.
        ShadowAlertDialog.reset();
        button.performClick();
        if (confirm) {
            TestWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            // Only the positive button is tapped; when confirm is false, any dialog is left open
            // for the caller to inspect.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
    }

    private RecyclerView list() {
        // findViewById returns the first match in the view pager's tree, which these tests treat
        // as the first tab's list.
        return (RecyclerView) mall.findViewById(R.id.viewpager).findViewById(R.id.recyclerView);
    }

    private RecyclerView limitTimeList() {
        ((ViewGroup) mall.findViewById(R.id.tablayout)).getChildAt(1).performClick();
        // The second tab is clicked and its list is read from fragment index 1, which assumes the
        // fragment manager lists the fragments in tab order. Three limited-time goods are
        // expected.
        TestWait.until(() -> mall.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView) != null);
        RecyclerView rv = mall.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        TestWait.until(() -> rv.getAdapter().getItemCount() == 3);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // Scrolling first makes the RecyclerView lay out a holder for a position that may be off
        // screen; until then findViewHolderForAdapterPosition returns null.
        rv.scrollToPosition(position);
        TestWait.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private JsonObject coupon(int index) {
        return server.db().getAsJsonObject("score").getAsJsonArray("coupons").get(index).getAsJsonObject();
    }

    private JsonObject limitCoupon(int index) {
        return server.db().getAsJsonObject("score").getAsJsonArray("limit_coupons").get(index).getAsJsonObject();
    }

    private JsonObject user() {
        // This is the first user in the server's data, the one the tests treat as signed in by
        // setUp.
        return server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
