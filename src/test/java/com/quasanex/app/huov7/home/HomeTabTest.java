/*
 * Drives the main screen's home tab: the recommend page with its pager row, the discount page, the
 * activity popups and the newbie welfare dialog, against a fresh StubServer for each test. launch
 * starts another MainActivity and keeps its controller so stop() can take every instance down. It
 * also clears and then waits for the sticky ShowFirstRechargeEvent, so each launch waits for its
 * own settings read. Most steps go through click (click, then idle the main looper), row (scroll a
 * position into place), rows (name each row) and opened (pop the current main screen's next
 * start). Dialog helpers match a child view id and only accept dialogs whose context leads back to
 * the newest main screen, since earlier screens in the same test stay alive. Stub settings and SP
 * values changed between launches carry state into the next launch.
 */
package com.quasanex.app.huov7.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liang530.log.SP;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.newusergift.ui.AllUserGiftActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.*;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.ui.fragment.MainTjViewPagerFragment;
import com.quasanex.stubserver.StubServer;


import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home tab from the app's start: recommend page, pager row, discount page, popups, newbie welfare. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private StubServer server;
    private MainActivity main;
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        // The field is static, so it is reset here to keep an earlier test's page from carrying
        // over.
        HomeFragment.curHomePagePos = 0;
    }

    @After
    public void stop() {
        // Every main screen started in the test is paused, stopped and destroyed, not only the
        // last one, before the server goes away.
        started.forEach(controller -> controller.pause().stop().destroy());
        server.stop();
    }

    // recommend page and its pager row

    private RecyclerView openRecommendPage() {
        launch();
        // Child 1 of the top tabs is the recommend page. launch itself lands on the discount page,
        // which is why openDiscountPage needs no click.
        click(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        RecyclerView list = main.findViewById(R.id.recy_main_tj);
        // More than one row means the page's data has arrived, not just its first row.
        TestWait.until(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    @Test
    public void recommendPageShowsEveryBlockInOrderAndPullReloads() throws Exception {
        RecyclerView list = openRecommendPage();
        SwipeRefreshLayout refresh = main.findViewById(R.id.srf_main_tj);
        JsonObject game = server.db().getAsJsonObject("game");
        // Two stored titles are changed so the reloaded rows can be told apart from the first
        // load.
        game.getAsJsonObject("home").getAsJsonArray("texthome").get(0).getAsJsonObject().addProperty("title", "卡牌三国 群雄2服开启");
        game.getAsJsonArray("specials").get(0).getAsJsonObject().addProperty("title", "本周新品");
        // what a pull ends in (the pull's animation does not run under Robolectric)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The wait needs both conditions: refreshing has stopped and the new special title is
        // bound.
        TestWait.until(() -> !refresh.isRefreshing() && rows(list).contains("本周新品"));
        // rows names a row by its first text, else by the resource name of its first id such as
        // convenientBanner, else by its class such as View.
        assertEquals(Arrays.asList("搜索游戏", "convenientBanner", "View", "卡牌三国 群雄2服开启", "View", "精品游戏",
                "ll_notices", "推荐", "iv_image", "本周新品", "星海战纪", "消除乐园", "策略烧脑", "卡牌三国", "塔防萌兵",
                "满V畅玩", "满V畅玩01", "满V畅玩02", "满V畅玩03"), rows(list));
    }

    @Test
    public void recommendPageLoadsNextSpecialsThenCategoriesAndFooter() throws Exception {
        RecyclerView list = openRecommendPage();
        // The last three rows are the last recent game, the category row and the footer. The
        // category row's texts are its title followed by each category.
        List<String> rows = scrollToFooter(list);
        assertEquals(Arrays.asList("满V畅玩03", "游戏分类", "没有更多了"), rows.subList(rows.size() - 3, rows.size()));
        assertEquals(Arrays.asList("游戏分类", "全部", "角色扮演", "卡牌", "策略", "休闲"), texts(row(list, rows.size() - 2), 0));
        // After the footer has shown, scrolling past the end from the middle must load nothing
        // more.
        scrollPastEnd(list, rows);
    }

    @Test
    public void recommendPageSpecialSearchBarAndButtonsOpenTheirScreens() {
        RecyclerView list = openRecommendPage();
        // The image of the "本周精选" row opens the detail of game 101.
        click(row(list, "本周精选").findViewById(R.id.iv_img));
        assertEquals("101", opened(GameDetailV4Activity.class).getStringExtra("gameId"));

        // Scrolling back to position 0 hides the search bar; it must show again after scrolling
        // 400 px down.
        row(list, 0);
        View searchBar = main.findViewById(R.id.rl_search);
        assertEquals(View.GONE, searchBar.getVisibility());
        list.scrollBy(0, 400);
        assertEquals(View.VISIBLE, searchBar.getVisibility());
        click(searchBar);
        opened(SearchActivity.class);

        click(main.findViewById(R.id.iv_tj_downManager));
        opened(DownloadManagerActivity.class);
        // With the stub's starting settings, the box stays hidden and the first-recharge icon
        // shows. That icon opens WealActivity with the stub's video URL.
        assertEquals(View.GONE, main.findViewById(R.id.iv_box).getVisibility());
        View firstRecharge = main.findViewById(R.id.iv_first_recharge);
        assertEquals(View.VISIBLE, firstRecharge.getVisibility());
        click(firstRecharge);
        assertEquals("https://video.example.com/huov7/intro.mp4", opened(WealActivity.class).getStringExtra("url"));
    }

    @Test
    public void withShowWealOffOnTheServerTheBoxShowsOnTheNextStart() {
        // The first launch shows the first-recharge icon. Once isShowWeal is set to 0 in the
        // stored settings, only a new launch hides it and shows the box, and the box hides itself
        // after opening the task hall.
        launch();
        click(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_first_recharge).getVisibility());
        settings().addProperty("isShowWeal", 0);

        launch();
        click(((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(1));
        assertEquals(View.GONE, main.findViewById(R.id.iv_first_recharge).getVisibility());
        View box = main.findViewById(R.id.iv_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        click(box);
        opened(TaskHallMainActivity.class);
        assertEquals(View.GONE, box.getVisibility());
    }

    @Test
    public void pagerRowTabsSwitchListsAndMoreOpensList() {
        // In the pager row, tab 1 shows 塔防萌兵 and 星海战纪, and tab 2 shows another pair. The selected
        // tab button is disabled while chosen, and "more" opens CommentFragmentActivity.
        View row = row(openRecommendPage(), "推荐");
        assertEquals(Arrays.asList("塔防萌兵", "星海战纪"), shownGames());
        click(row.findViewById(R.id.tv_tab_2));
        assertFalse(row.findViewById(R.id.tv_tab_2).isEnabled());
        assertEquals(Arrays.asList("武侠江湖", "机甲先锋"), shownGames());
        click(row.findViewById(R.id.tv_tab_1));
        assertEquals(Arrays.asList("塔防萌兵", "星海战纪"), shownGames());
        click(row.findViewById(R.id.tv_more));
        opened(CommentFragmentActivity.class);
    }

    private List<String> shownGames() {
        // The shown page is the MainTjViewPagerFragment whose user-visible hint is set. The result
        // is null when no such page is found.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof MainTjViewPagerFragment && page.getUserVisibleHint()) {
                return texts(page.getView(), R.id.tv_game_name);
            }
        }
        return null;
    }

    // discount page

    private RecyclerView openDiscountPage() {
        launch();
        RecyclerView list = main.findViewById(R.id.recy_main_newgame);
        // 19 rows are the 9 fixed rows before the recent games plus the first 10 recent games.
        TestWait.until(() -> list.getAdapter().getItemCount() == 19);
        return list;
    }

    private static List<String> recentGames(int from, int to) {
        List<String> names = new ArrayList<>();
        // Inclusive at both ends and zero-padded to two digits, so recentGames(9, 12) gives 满V畅玩09
        // through 满V畅玩12.
        for (int i = from; i <= to; i++) {
            names.add(String.format("满V畅玩%02d", i));
        }
        return names;
    }

    @Test
    public void discountPageShowsEveryBlockInOrderAndRowOpensDetail() {
        RecyclerView list = openDiscountPage();
        List<String> expected = new ArrayList<>(Arrays.asList("星海战纪", "View", "ll_notices", "View", "精品折扣",
                "0.1折首发", "武侠江湖", "机甲先锋", "0.1折新游"));
        expected.addAll(recentGames(1, 10));
        assertEquals(expected, rows(list));
        click(row(list, "机甲先锋"));
        assertEquals("106", opened(GameDetailV4Activity.class).getStringExtra("gameId"));
    }

    @Test
    public void discountPageLoadsRecentGamesPageByPageThenFooter() throws Exception {
        RecyclerView list = openDiscountPage();
        // Trace: index 9 is game 01, so index 17 is game 09. Indexes 17 to 20 hold games 09 to 12,
        // with 11 and 12 coming from the next page, and the footer sits at index 21, which
        // subList(17, 22) covers.
        List<String> tail = recentGames(9, 12);
        tail.add("没有更多了");
        List<String> rows = scrollToFooter(list);
        assertEquals(tail, rows.subList(17, 22));
        scrollPastEnd(list, rows);
    }

    // activity popups

    /** The popup shown next, the only one showing. */
    private Dialog nextPopup(Dialog previous) {
        // The wait needs a popup other than the previous one to be the newest showing, so a popup
        // that is closing cannot be taken again.
        TestWait.until(() -> showing(R.id.iv_huodong) != null && showing(R.id.iv_huodong) != previous);
        // Exactly one popup of the current main screen may be showing at a time.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog.isShowing()
                && ofMain(dialog) && dialog.findViewById(R.id.iv_huodong) != null).count());
        return showing(R.id.iv_huodong);
    }

    /** Taps the popup's image, 500 ms after the last tap (closer taps are ignored). */
    private static void tapImage(Dialog popup) throws InterruptedException {
        // The sleep waits out the 500 ms gap a tap needs.
        Thread.sleep(500);
        click(popup.findViewById(R.id.iv_huodong));
    }

    @Test
    public void popupsShowOneAfterAnotherAndOpenTheirTargets() throws Exception {
        // Four popups come in order. The first opens the web detail of news 21. The second opens
        // login while signed out and stays up, then opens game 101 after sign-in. The third opens
        // an outside page, and the fourth opens the task hall, after which no popup is left.
        launchPastNewbieDialog();
        Dialog popup = nextPopup(null);
        tapImage(popup);
        assertEquals(server.baseUrl() + "news/webdetail/5?id=21", opened(HuodongWebActivity.class).getStringExtra("url"));

        popup = nextPopup(popup);
        tapImage(popup);
        opened(LoginActivityV1.class);
        // Opening login leaves the same dialog showing, so it can be tapped again after signing
        // in.
        assertSame(popup, showing(R.id.iv_huodong));
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        tapImage(popup);
        assertEquals("101", opened(GameDetailV4Activity.class).getStringExtra("gameId"));

        popup = nextPopup(popup);
        tapImage(popup);
        assertEquals("https://h5.example.com/act/23", opened(HuodongWebActivity.class).getStringExtra("url"));

        tapImage(nextPopup(popup));
        opened(TaskHallMainActivity.class);
        assertNull(showing(R.id.iv_huodong));
    }

    @Test
    public void dontShowTodayKeepsPopupAwayForTheDay() {
        launchPastNewbieDialog();
        Dialog first = nextPopup(null);
        // "Don't show today" stores "-21" in idString for the first popup, which is news 21.
        click(first.findViewById(R.id.ll_check));
        assertEquals("-21", SP.getString("idString", ""));
        // That launch still shows all four popups. The next launch skips the first and shows
        // three. Once dialog_close_time is set a day back, all four show again and idString is
        // empty.
        assertEquals(4, closeAll(first));

        launchPastNewbieDialog();
        assertEquals(3, closeAll(nextPopup(null)));
        SP.putLong("dialog_close_time", System.currentTimeMillis() - 24 * 3600 * 1000L).commit();
        launchPastNewbieDialog();
        assertEquals(4, closeAll(nextPopup(null)));
        assertEquals("", SP.getString("idString", ""));
    }

    /** Closes this popup and each one shown after it; returns how many showed. */
    private int closeAll(Dialog popup) {
        int shown = 0;
        // Each close lets the next popup show. After every close the loop takes the newest showing
        // popup, and stops when there is none.
        for (; popup != null; popup = showing(R.id.iv_huodong)) {
            shown++;
            click(popup.findViewById(R.id.iv_close));
        }
        return shown;
    }

    // newbie welfare

    @Test
    public void newbieDialogCloseShowsIconGoOpensGiftsNotRemindIsKept() {
        // First launch: closing the newbie dialog shows the welfare icon, and the popups follow.
        // Second launch: ticking not-remind and pressing go opens the gifts screen and keeps the
        // icon. Third launch: popups show without the newbie dialog.
        launch();
        View icon = main.findViewById(R.id.iv_newuser_welfare);
        Dialog dialog = dialogWith(R.id.btn_close);
        assertEquals(View.GONE, icon.getVisibility());
        click(dialog.findViewById(R.id.btn_close));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, icon.getVisibility());
        dialogWith(R.id.iv_huodong);

        launch();
        dialog = dialogWith(R.id.btn_close);
        click(dialog.findViewById(R.id.cb_not_remind));
        click(dialog.findViewById(R.id.btn_go));
        opened(AllUserGiftActivity.class);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_newuser_welfare).getVisibility());
        assertTrue(SP.getBoolean("notRemindNewbieWelfare", false));

        launch();
        dialogWith(R.id.iv_huodong);
        assertNull(showing(R.id.btn_close));
    }

    @Test
    public void newbieIconWithFlagOneOpensGiftsWithoutSignIn() {
        // With the stub's starting flag of 1, the icon opens the gifts screen without signing in.
        launchPastNewbieDialog();
        dialogWith(R.id.iv_huodong);
        click(main.findViewById(R.id.iv_newuser_welfare));
        opened(AllUserGiftActivity.class);
    }

    @Test
    public void newbieIconWithFlagZeroSignsInFirstThenClaimsCouponOnce() throws Exception {
        // With flag 0, the first tap opens login. After sign-in a tap claims the coupon, marks the
        // stored user and hides the icon. On the next launch the icon shows again, and a tap only
        // reports that the coupon was already taken.
        settings().getAsJsonObject("popupData").getAsJsonObject("newUserPopData").addProperty("flag", 0);
        launchPastNewbieDialog();
        dialogWith(R.id.iv_huodong);
        View icon = main.findViewById(R.id.iv_newuser_welfare);
        click(icon);
        opened(LoginActivityV1.class);

        TestWait.signIn(server.baseUrl(), "test001", "123456");
        click(icon);
        TestWait.until(() -> "领取新人福利成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject()
                .get("new_user_coupon_taken").getAsBoolean());
        assertEquals(View.GONE, icon.getVisibility());

        launchPastNewbieDialog();
        dialogWith(R.id.iv_huodong);
        click(main.findViewById(R.id.iv_newuser_welfare));
        TestWait.until(() -> "您已领取过新人福利".equals(ShadowToast.getTextOfLatestToast()));
    }

    // helpers

    /** Starts the main screen and waits until it has read the server's settings. */
    private void launch() {
        // Removing the sticky event first means the wait below can only end on the event this
        // launch posts.
        EventBus.getDefault().removeStickyEvent(ShowFirstRechargeEvent.class);
        started.add(Robolectric.buildActivity(MainActivity.class).setup());
        // main always points to the newest launch, and every helper reads from it.
        main = started.get(started.size() - 1).get();
        TestWait.until(() -> EventBus.getDefault().getStickyEvent(ShowFirstRechargeEvent.class) != null);
    }

    private JsonObject settings() {
        return server.db().getAsJsonObject("user").getAsJsonObject("settings");
    }

    /** Launches the main screen and closes the newbie welfare dialog it shows first. */
    private void launchPastNewbieDialog() {
        launch();
        // The newbie dialog shows before the popups, so it is closed first.
        click(dialogWith(R.id.btn_close).findViewById(R.id.btn_close));
    }

    private Dialog dialogWith(int viewId) {
        TestWait.until(() -> showing(viewId) != null);
        return showing(viewId);
    }

    /** The newest dialog of the main screen showing that holds this view, or null. */
    private Dialog showing(int viewId) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Scans the shown dialogs from newest to oldest, so the newest match wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && ofMain(dialog) && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

    private boolean ofMain(Dialog dialog) {
        Context context = dialog.getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper around the activity, until it
        // reaches the current main screen or a context that is not a wrapper.
        while (context != main && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == main;
    }

    private static void click(View view) {
        view.performClick();
        // Idling runs the work the click posted to the main looper before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen opened, which must be of this class. */
    private Intent opened(Class<?> screen) {
        // Peeks while waiting and pops only after that, so each call uses up one start of the
        // current main screen.
        TestWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Each row as its first text, else its first view id's name, else its class. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled into place first, because findViewByPosition only finds
            // laid-out rows.
            View row = row(list, i);
            List<String> texts = texts(row, 0);
            View withId = withId(row);
            rows.add(!texts.isEmpty() ? texts.get(0) : withId != null
                    ? row.getResources().getResourceEntryName(withId.getId()) : row.getClass().getSimpleName());
        }
        // Leaves the list scrolled back to the top after reading every row.
        row(list, 0);
        return rows;
    }

    private static View row(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static View row(RecyclerView list, String label) {
        return row(list, rows(list).indexOf(label));
    }

    /** The shown texts under the view, of views with this id (0: any). */
    private static List<String> texts(View view, int id) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() == View.VISIBLE) {
            // Unlike GameDetailTest.texts, empty texts are skipped, and id 0 accepts any TextView.
            if (view instanceof TextView && (id == 0 || view.getId() == id) && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return texts;
    }

    private static View withId(View view) {
        // The loop only runs while the view itself has no id, so a view with an id is returned as
        // is. Otherwise the first child subtree holding an id wins, depth first.
        for (int i = 0; view.getId() == View.NO_ID && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withId(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.getId() == View.NO_ID ? null : view;
    }

    /** Scrolls down (the list loads pages near its end) until its footer shows; returns its rows. */
    private static List<String> scrollToFooter(RecyclerView list) {
        // Each check scrolls 2000 px, which brings the list near its end and makes it load the
        // next page. The wait ends when the last adapter position is laid out and shows the footer
        // text.
        TestWait.until(() -> {
            list.scrollBy(0, 2000);
            View last = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
            return last != null && texts(last, 0).contains("没有更多了");
        });
        return rows(list);
    }

    /** Scrolls from the middle past the end: no further page is asked for, so the rows stay as they were (no second footer). */
    private static void scrollPastEnd(RecyclerView list, List<String> rows) throws InterruptedException {
        // Starts from row 12, in the middle, and scrolls 3000 px. The 500 ms sleep gives any extra
        // request time to land, so equal rows mean no further page and no second footer.
        row(list, 12);
        list.scrollBy(0, 3000);
        Thread.sleep(500);
        assertEquals(rows, rows(list));
    }
}
