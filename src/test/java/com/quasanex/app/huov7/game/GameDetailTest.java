/*
 * Checks the game detail screen with its welfare, comment and trade tabs, its favourite and
 * comment buttons, and the news screens, against a fresh StubServer for each test. launch builds
 * the main screen, lets GameDetailV4Activity.launch start the detail, and builds the detail from
 * that intent. open adds a wait until the game name and the news title are filled; tests that must
 * act before loading ends call launch alone. tab finds a tab by its title, commentRows finds the
 * comment fragment's list once its view exists, and texts collects the visible texts under a view
 * (GameListsTest reuses it). Tests that need a user call TestWait.signIn before clicking.
 */
package com.quasanex.app.huov7.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.comment.ui.CommentOnActivity;
import com.quasanex.app.huov7.comment.ui.fragment.CommentListFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MoreNewsActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.WelfareFragment;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.quasanex.stubserver.StubServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameDetailTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Unlike FeedbackTest, setUp does not sign in, so every test starts signed out unless it
        // signs in itself.
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
    }


    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void detailShowsGameAndItsThreeTabs() {
        GameDetailV4Activity detail = open("101");
        // The size line joins the size and two category names with fixed separators, and the
        // expected text includes the double spaces around the bar.
        assertEquals("大小：512.3M  |  角色扮演·魔幻", text(detail, R.id.tv_game_size));
        assertEquals(2, ((ViewGroup) detail.findViewById(R.id.gameTagView)).getChildCount());
        // The texts are collected from the whole window, so each expected string only has to be
        // visible somewhere, in any order.
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("0.1折", "送VIP10", "双线1服", "双线2服", "星海题材的角色扮演游戏。", "充值返利10%", "卡牌三国")));
        tab(detail, "评论").performClick();
        TestWait.until(() -> texts(detail.getWindow().getDecorView()).containsAll(List.of("星河玩家", "画面很棒，剧情也不错")));
        tab(detail, "交易").performClick();
        // The trade tab must list items of game 101 only. 卡牌三国 is the game that the welfare test
        // gives id 102, so its listing must be absent.
        TestWait.until(() -> texts(detail.getWindow().getDecorView()).contains("星海战纪 高战小号"));
        assertFalse(texts(detail.getWindow().getDecorView()).contains("卡牌三国 五星武将全"));
    }

    @Test
    public void tabsKeepTheirPlaceWithOneBadgeEachBeforeAndAfterRefresh() {
        GameDetailV4Activity detail = open("101");
        SlidingTabLayout tabs = detail.findViewById(R.id.tablayout);
        // The welfare tab shows its title alone, while the comment and trade tabs each add one
        // count badge: 23 and 3.
        List<List<String>> shown = List.of(List.of("福利"), List.of("评论", "23"), List.of("交易", "3"));
        assertEquals(shown, List.of(texts(tabs.getChildAt(0)), texts(tabs.getChildAt(1)), texts(tabs.getChildAt(2))));
        tab(detail, "交易").performClick();
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getCurrentItem());

        // A bare comment with gameid 101 is enough to raise the comment count from 23 to 24 once
        // the detail is refreshed.
        JsonObject comment = new JsonObject();
        comment.addProperty("gameid", 101);
        server.db().getAsJsonObject("game").getAsJsonArray("comments").add(comment);
        detail.onRefresh();
        TestWait.until(() -> {
            // Each check moves the main looper clock half a second forward, so work the refresh
            // posts with a delay gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return texts(tabs.getChildAt(1)).contains("24");
        });
        // The refresh must not add a second set of tabs; there must still be three, in the same
        // order and with the same badges except the new count.
        assertEquals(3, tabs.getChildCount());
        assertEquals(List.of(List.of("福利"), List.of("评论", "24"), List.of("交易", "3")),
                List.of(texts(tabs.getChildAt(0)), texts(tabs.getChildAt(1)), texts(tabs.getChildAt(2))));
    }

    @Test
    public void commentTabListsTheGamesCommentsPageByPage() {
        GameDetailV4Activity detail = open("101");
        tab(detail, "评论").performClick();
        // commentRows stays null until the comment fragment has created its view, which is why the
        // condition checks for null first.
        TestWait.until(() -> commentRows(detail) != null && commentRows(detail).getAdapter().getItemCount() == 20);
        RecyclerView rows = commentRows(detail);
        // The first page fills 20 rows. A long scroll asks for the next page, which brings the
        // adapter to 24, and scrolling to position 23, the last one, lets the final comment and
        // the end-of-list text be read.
        rows.scrollBy(0, 100000);
        TestWait.until(() -> rows.getAdapter().getItemCount() == 24);
        rows.scrollToPosition(23);
        TestWait.until(() -> texts(rows).containsAll(List.of("一只咸鱼", "整体值得一玩", "没有更多了")));
    }

    @Test
    public void commentTabOfAGameWithoutCommentsSaysSo() {
        // Game 103 has no stored comments, so the empty text must show. launch alone is enough
        // here because only the tab's content is awaited.
        GameDetailV4Activity detail = launch("103");
        tab(detail, "评论").performClick();
        TestWait.until(() -> texts(detail.getWindow().getDecorView()).contains("暂无点评"));
    }

    @Test
    public void favouriteTogglesWhenSignedIn() throws Exception {
        // The favourite must toggle on and then off. Each step is checked through the toast, the
        // stored favourites and the resource the icon background was made from.
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        GameDetailV4Activity detail = open("101");
        detail.findViewById(R.id.ll_favorite_container).performClick();
        TestWait.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites().contains(new JsonPrimitive(101)));
        // getCreatedFromResId gives the drawable resource the icon's background was inflated from,
        // which tells the two favourite states apart.
        assertEquals(R.mipmap.game_detail_favorite, shadowOf(detail.findViewById(R.id.iv_favorite).getBackground()).getCreatedFromResId());
        detail.findViewById(R.id.ll_favorite_container).performClick();
        TestWait.until(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites().contains(new JsonPrimitive(101)));
        assertEquals(R.mipmap.game_detail_favorite_default, shadowOf(detail.findViewById(R.id.iv_favorite).getBackground()).getCreatedFromResId());
    }

    @Test
    public void favouriteSignedOutOpensLogin() {
        // Signed out, a favourite click must start the login screen and leave the stored
        // favourites unchanged.
        GameDetailV4Activity detail = open("101");
        detail.findViewById(R.id.ll_favorite_container).performClick();
        TestWait.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(LoginActivityV1.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertFalse(favourites().contains(new JsonPrimitive(101)));
    }

    @Test
    public void commentButtonOpensCommentScreenOrShowsRefusal() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        GameDetailV4Activity detail = open("101");
        // As test001 the click starts the comment screen. After signing in as test002, the same
        // click must only show the bind-phone toast.
        detail.findViewById(R.id.ll_comment_on_container).performClick();
        TestWait.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CommentOnActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        TestWait.signIn(server.baseUrl(), "test002", "654321");
        // Placed between the two clicks on the same button.
        TestWait.pastFastClick();
        detail.findViewById(R.id.ll_comment_on_container).performClick();
        TestWait.until(() -> "绑定手机后才能发表评论".equals(ShadowToast.getTextOfLatestToast()));
        // The first start was already popped above, so a null here means the second click started
        // nothing.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void commentButtonBeforeTheDetailHasLoadedOpensCommentScreen() throws Exception {
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        // Built with launch, without waiting for the detail to load, so the click must start the
        // comment screen even before the detail data has arrived.
        GameDetailV4Activity detail = launch("101");
        TestWait.pastFastClick();
        detail.findViewById(R.id.ll_comment_on_container).performClick();
        TestWait.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CommentOnActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreNewsListsTwentyAPageAndARowOpensWebDetail() {
        GameDetailV4Activity detail = open("101");
        // The detail shows the first news title. "More" opens MoreNewsActivity with a first page
        // of 20 rows, and the first row opens WebViewActivity on the stub's webdetail page for
        // news 1.
        assertEquals("星海战纪 双线1服开服公告", text(detail, R.id.tv_news_title));
        detail.findViewById(R.id.tv_more_news).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MoreNewsActivity.class.getName(), intent.getComponent().getClassName());
        MoreNewsActivity news = Robolectric.buildActivity(MoreNewsActivity.class, intent).setup().get();
        RecyclerView list = news.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(20, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent web = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(server.baseUrl() + "news/webdetail/1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void welfarePageShowsWhatItWasGivenBeforeItsViewsWereMade() {
        // The game and recommend list are given to a fragment that has no view yet, and they must
        // still show once it is attached.
        WelfareFragment welfare = WelfareFragment.newInstance("102");
        // The single-quoted JSON parses because Gson reads leniently when it parses from a string.
        welfare.setGame(new Gson().fromJson("{'gamename':'卡牌三国','desc':'收集武将，排兵布阵。',"
                + "'vip_description':'VIP1起每日领取礼包','rebate_description':'充值返利10%'}", GameBean.class));
        welfare.setRecommendList(new Gson().fromJson("{'data':{'count':1,'list':[{'gamename':'塔防萌兵'}]}}", GameBeanList.class));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its view exists when getView is called on
        // the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, welfare).commitNow();
        View page = welfare.getView();
        assertEquals("收集武将，排兵布阵。", ((ExpandableTextView) page.findViewById(R.id.expand_text_view)).getText().toString());
        assertEquals("VIP1起每日领取礼包", ((ExpandableTextView) page.findViewById(R.id.expand_text_vip)).getText().toString());
        assertEquals("充值返利10%", ((ExpandableTextView) page.findViewById(R.id.expand_text_rebate)).getText().toString());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.recycler_like)).getAdapter().getItemCount());
    }

    private GameDetailV4Activity open(String gameId) {
        GameDetailV4Activity detail = launch(gameId);
        // Each check moves the main looper clock half a second forward. The wait ends when both
        // the game name and the first news title are non-empty, the two parts of the detail the
        // tests read.
        TestWait.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return text(detail, R.id.tv_game_name).length() > 0 && text(detail, R.id.tv_news_title).length() > 0;
        });
        return detail;
    }

    private static GameDetailV4Activity launch(String gameId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Going through GameDetailV4Activity.launch means the intent carries whatever that method
        // puts in it. The detail is then built from the start it queued on the main screen.
        GameDetailV4Activity.launch(main, gameId);
        return Robolectric.buildActivity(GameDetailV4Activity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView commentRows(GameDetailV4Activity detail) {
        // Searches every fragment of the detail for the comment list. The result is null while
        // there is no such fragment or its view has not been created yet.
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentListFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    private JsonArray favourites() {
        // favorite_games of the first stored user, which the favourite test takes to be the one it
        // signs in as.
        return server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("favorite_games");
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View tab(GameDetailV4Activity detail, String title) {
        SlidingTabLayout tabs = detail.findViewById(R.id.tablayout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Matches on the tab's title view but returns the tab's whole child view, which is
            // what gets clicked. An unknown title fails the test at once.
            if (title.equals(tabs.getTitleView(i).getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * Walks the tree depth first, parent before children. A view that is not visible drops its
     * whole subtree, and empty texts are kept. It is package-private so GameListsTest can reuse
     * it.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
