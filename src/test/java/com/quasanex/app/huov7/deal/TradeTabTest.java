/*
 * Each test gets a fresh server and points the app at it through a system property. It also signs
 * the seed user in before any screen is built. Tests open MainActivity on the trade tab through
 * tradeTab(), drive screens by clicks, and check results both in views and in the server's JSON,
 * which some tests also edit directly. next() turns each intent an activity started into a built
 * activity of the expected class. goods() maps row titles back to record ids through the server's
 * data. texts() and list() lay lists out at fixed sizes so that rows exist to read or click.
 */
package com.quasanex.app.huov7.deal;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.shop.ui.MyTransactionActivity;
import com.quasanex.app.huov7.shop.ui.TransactionDynamicActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.ui.deal.DealInfomationActivity;
import com.quasanex.app.huov7.ui.deal.GoodsDetailActivity;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.deal.SellSmallAccountActivity;
import com.quasanex.app.huov7.ui.deal.TransformActivity;
import com.quasanex.stubserver.StubServer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class TradeTabTest {
    /**
     * Tests edit the JsonObject that db() returns and expect later replies to reflect the change.
     */
    private StubServer server;
    /**
     * This is set by tradeTab(). Later screens are started from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        // Runs before any activity is built, so every screen opens with the saved token.
        TestWait.signIn(server.baseUrl(), "test001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void marketListsOnSalePagesSortsByPriceAndSwitchesToSold() {
        JsonArray goods = server.db().getAsJsonObject("deal").getAsJsonArray("goods");
        // Adds twenty copies of the first record, each with a new id, online_time and title.
        // goods() finds rows by title, so each title must differ.
        for (int id = 2001; id <= 2020; id++) {
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            copy.addProperty("online_time", 1797000000 + id);
            copy.addProperty("title", "星海战纪 小号" + id);
            goods.add(copy);
        }
        View tab = tradeTab();
        TestWait.until(() -> goods(tab).size() == 20);
        // The first page holds 20 rows: the six seeded goods, then copy 2020, whose online_time is
        // the largest of the copies.
        assertEquals(List.of(1001, 1002, 1003, 1004, 1005, 1006, 2020), goods(tab).subList(0, 7));
        // Scrolling far past the end of the 800 px list loads the next page, taking the count from
        // 20 to 26.
        list(tab).scrollBy(0, 100000);
        TestWait.until(() -> goods(tab).size() == 26);

        // Two clicks on the price sort give two different orders, each checked by its leading ids.
        tab.findViewById(R.id.ll_price_sort).performClick();
        TestWait.until(() -> goods(tab).subList(0, 3).equals(List.of(1004, 1003, 1006)));
        tab.findViewById(R.id.ll_price_sort).performClick();
        TestWait.until(() -> goods(tab).subList(0, 2).equals(List.of(1005, 1002)));

        tab.findViewById(R.id.tv_selected).performClick();
        // The filter menu is a PopupWindow. Its item is taken from the latest popup the
        // application's shadow recorded.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_new_deal).performClick();
        // The other filter lists a different set of goods, 1007 to 1009, instead of the on-sale
        // ones.
        TestWait.until(() -> goods(tab).equals(List.of(1007, 1008, 1009)));
    }

    @Test
    public void gameFilterPicksAGameInSearchAndListsItsGoods() {
        View tab = tradeTab();
        tab.findViewById(R.id.tv_game_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        ListView games = search.findViewById(R.id.lv_games);
        TestWait.until(() -> games.getAdapter() != null);
        assertEquals("卡牌三国", games.getAdapter().getItem(1));
        // Position 1 picks the second game. The search screen finishes and the tab then lists only
        // that game's one good.
        games.performItemClick(null, 1, 1);
        assertTrue(search.isFinishing());
        TestWait.until(() -> goods(tab).equals(List.of(1003)));
        assertEquals("卡牌三国", text(main, R.id.tv_game_search));
    }

    @Test
    public void rowOpensDetailWhoseFavouriteTogglesAndMoreFiltersTheMarket() {
        View tab = tradeTab();
        TestWait.until(() -> goods(tab).size() == 6);
        // Row 0 is good 1001, the first in the default order.
        row(tab, 0).performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        TestWait.until(() -> text(detail, R.id.tv_goods_title).equals("星海战纪 高战小号"));
        assertEquals("88.00 双线1服 星海战纪 高战小号，诚心出售。",
                text(detail, R.id.tv_price) + " " + text(detail, R.id.tv_server) + " " + text(detail, R.id.tv_game_des));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView_image)).getAdapter().getItemCount());
        // Related goods sit in their own list, read through goods() with that list's id.
        assertEquals(List.of(1002, 1006), goods(detail.getWindow().getDecorView(), R.id.recyclerView_related));

        // Favourites are read straight from the first user's JSON after each click.
        JsonArray favourites = user().getAsJsonArray("favorite_goods");
        detail.findViewById(R.id.iv_favorite).performClick();
        // 1001 is appended after the 1002 the user already held.
        TestWait.until(() -> favourites.toString().equals("[1002,1001]"));
        // Without this wait the second click would fall inside the app's one-second guard and be
        // dropped.
        TestWait.pastFastClick();
        detail.findViewById(R.id.iv_favorite).performClick();
        TestWait.until(() -> favourites.toString().equals("[1002]"));

        TestWait.pastFastClick();
        detail.findViewById(R.id.tv_more).performClick();
        // The screen that tv_more starts gets position 3, the same value tradeTab passes to
        // MainActivity.start. Detail finishes, and the tab then filters to the detail's game.
        assertEquals(3, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
        assertTrue(detail.isFinishing());
        TestWait.until(() -> goods(tab).equals(List.of(1001, 1002, 1006)));
        assertEquals("星海战纪", text(main, R.id.tv_game_search));
    }

    @Test
    public void buyEndsUnpaidWithoutTheSecondPasswordUntilTheOrderIsPaid() throws Exception {
        View tab = tradeTab();
        TestWait.until(() -> goods(tab).size() == 6);
        // Row 4 is good 1005.
        row(tab, 4).performClick();
        GoodsDetailActivity detail = next(main, GoodsDetailActivity.class);
        TestWait.until(() -> text(detail, R.id.tv_buy).equals("立即购买"));
        TestWait.pastFastClick();
        detail.findViewById(R.id.tv_buy).performClick();
        // Buying first asks for confirmation in an AlertDialog. Its positive button leads to the
        // pay screen.
        TestWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String buyPage = page(next(detail, ChargeActivityForWap.class));
        assertTrue(buyPage, buyPage.matches(".*/account/buy\\?.*id=1005.*"));
        // The shadow WebView only records the URL, so the page is fetched here to make the server
        // act on it.
        fetch(buyPage);

        TestWait.pastFastClick();
        GoodsDetailActivity.start(detail, 1005);
        GoodsDetailActivity again = next(detail, GoodsDetailActivity.class);
        // Reopening the same good shows the order unpaid, with the second password still withheld.
        TestWait.until(() -> text(again, R.id.tv_buy).equals("去支付"));
        assertEquals("存在二级密码，购买后可见", text(again, R.id.tv_second_password));
        again.findViewById(R.id.tv_buy).performClick();
        ChargeActivityForWap pay = next(again, ChargeActivityForWap.class);
        String payPage = page(pay);
        assertTrue(payPage, payPage.matches(".*/account/toPay\\?.*order_id=D1005.*"));
        // The pay page's href is relative to account/. Its escaped ampersands are undone before it
        // is fetched.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(payPage));
        assertTrue(link.find());
        String result = server.baseUrl() + "account/" + link.group(1).replace("&amp;", "&");
        fetch(result);
        JsonObject order = StubServer.find(server.db().getAsJsonObject("deal").getAsJsonArray("goods"), "id", "1005");
        // Following the link leaves the record at status 7. The test then sets 4 itself.
        assertEquals(7, order.get("status").getAsInt());

        order.addProperty("status", 4); // paid, as the platform's payment would leave it
        WebView web = pay.findViewById(R.id.webView);
        // Calling the pay screen's onPageFinished by hand plays the page finishing. The detail
        // screen then shows the sold state and the revealed second password.
        shadowOf(web).getWebViewClient().onPageFinished(web, result);
        TestWait.until(() -> text(again, R.id.tv_buy).equals("已出售"));
        assertFalse(again.findViewById(R.id.tv_buy).isEnabled());
        assertEquals("xyz789", text(again, R.id.tv_second_password));
        // The sold good leaves the market list.
        TestWait.until(() -> !goods(tab).contains(1005));
    }

    @Test
    public void myTradesTabsListAllBoughtOnSaleSoldAndTheBalance() {
        tradeTab().findViewById(R.id.tv_deal_record).performClick();
        MyTransactionActivity trades = next(main, MyTransactionActivity.class);
        // These are the expected ids for tabs 0 to 3 in order. Tab 4 holds the balance instead of
        // a list.
        List<List<Integer>> expected = List.of(List.of(1010, 1011), List.of(1008), List.of(1001), List.of(1007));
        for (int i = 0; i < 4; i++) {
            View page = page(trades, i);
            List<Integer> goods = expected.get(i);
            TestWait.until(() -> goods(page).equals(goods));
        }
        TextView balance = page(trades, 4).findViewById(R.id.tv_amount);
        TestWait.until(() -> balance.getText().toString().equals("66.5"));
    }

    @Test
    public void listModesGroupAllGoodsAndGiveRowsTheirAction() {
        MyTransactionActivity trades = trades(0);
        View all = page(trades, 0);
        TestWait.until(() -> goods(all).size() == 2);
        // In the all tab, row titles show each good's state, and the second row's action is
        // hidden.
        assertEquals(List.of("待审核", "审核失败"), texts(all, R.id.tv_title));
        assertEquals(View.GONE, action(all, 1).getVisibility());

        View bought = page(trades, 1);
        TestWait.until(() -> goods(bought).size() == 1);
        assertEquals("如何登录", action(bought, 0).getText().toString());
        // The bought row's action shows a help dialog instead of starting a screen.
        action(bought, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View onSale = page(trades, 2);
        TestWait.until(() -> goods(onSale).size() == 1);
        action(onSale, 0).performClick();
        TestWait.until(() -> shadowOf(trades).peekNextStartedActivity() != null);
        Intent edit = shadowOf(trades).getNextStartedActivity();
        assertEquals(SellSmallAccountActivity.class.getName(), edit.getComponent().getClassName());
        // The on-sale row's action reopens the sell screen in mode 1 for good 1001.
        assertEquals(1, edit.getIntExtra("mode", 0));
        assertEquals(1001, edit.getIntExtra("sellId", 0));
    }

    @Test
    public void transformMovesAnAmountWithinTheBalanceAndTheBalanceReloads() {
        MyTransactionActivity trades = trades(4);
        View page = page(trades, 4);
        TextView balance = page.findViewById(R.id.tv_amount);
        TestWait.until(() -> balance.getText().toString().equals("66.5"));
        page.findViewById(R.id.tv_transform).performClick();
        TransformActivity transform = next(trades, TransformActivity.class);
        assertEquals("66.5", text(transform, R.id.tv_count));
        ((EditText) transform.findViewById(R.id.et_number)).setText("16.5");
        transform.findViewById(R.id.tv_confirm).performClick();
        TestWait.until(() -> balance.getText().toString().equals("50.0"));
        assertTrue(transform.isFinishing());
        assertEquals(36.5, user().get("ptbcnt").getAsDouble(), 0);
        // Exactly one toast means no failure toast came before the success.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transformRefusesAnEmptyOrTooLargeAmount() {
        tradeTab();
        // The balance is passed as a string, without going through the trades screen.
        TransformActivity.start(main, "66.5");
        TransformActivity transform = next(main, TransformActivity.class);
        EditText number = transform.findViewById(R.id.et_number);
        // Blank input is refused with a toast that is readable at once.
        number.setText("  ");
        transform.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入转换金额", ShadowToast.getTextOfLatestToast());

        shadowOf(getMainLooper()).idle();
        // 66.51 is one hundredth over the 66.5 passed in. Its failure toast is awaited with until
        // instead of being read at once.
        number.setText("66.51");
        transform.findViewById(R.id.tv_confirm).performClick();
        TestWait.until(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idle();
        // A lone dot is refused like empty input.
        number.setText(".");
        transform.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入转换金额", ShadowToast.getTextOfLatestToast());
        // After the three refusals, the user's amount is unchanged and the screen is still open.
        assertEquals(66.5, user().get("amount").getAsDouble(), 0);
        assertFalse(transform.isFinishing());
    }

    @Test
    public void recentDealsTradeNoticeAndIncomeRecordsShowWhatTheServerHolds() {
        View tab = tradeTab();
        tab.findViewById(R.id.tv_deal_dynamic).performClick();
        TransactionDynamicActivity deals = next(main, TransactionDynamicActivity.class);
        // Recent deals list the same three goods, 1007 to 1009, that the market's other filter
        // shows.
        TestWait.until(() -> goods(deals.getWindow().getDecorView()).equals(List.of(1007, 1008, 1009)));

        tab.findViewById(R.id.tv_titleRight).performClick();
        TextView notice = next(main, DealInfomationActivity.class).findViewById(R.id.tv_desc);
        TestWait.until(() -> notice.getText().toString().contains("5%"));
        assertEquals("交易手续费：普通用户按成交价的5%收取，最低5元；会员按成交价的3%收取，最低3元。", notice.getText().toString());

        // Position 4 opens the trades screen on the balance tab, which holds the income records
        // button.
        MyTransactionActivity.start(main, 4);
        MyTransactionActivity trades = next(main, MyTransactionActivity.class);
        page(trades, 4).findViewById(R.id.tv_transform_record).performClick();
        View records = next(trades, IncomeRecordActivity.class).getWindow().getDecorView();
        // The wait holds until all three records are laid out, then the second title is checked.
        TestWait.until(() -> texts(records, R.id.tv_title).size() == 3);
        assertEquals("转换平台币", texts(records, R.id.tv_title).get(1));
    }

    /** The main screen, opened on the trade tab, and that tab's view. */
    private View tradeTab() {
        // MainActivity.start only records the intent on the application's shadow. The next line
        // takes that intent and builds a real activity from it.
        MainActivity.start(RuntimeEnvironment.getApplication(), 3);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The fragment is looked up by the tag "3", matching the position passed above.
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** The goods that the list's rows show (recyclerView unless another id is given): the ids of the server's records with the rows' titles. */
    private List<Integer> goods(View root, int... listId) {
        List<Integer> ids = new ArrayList<>();
        // Titles are matched against the deal goods. A title with no record fails at get("id").
        for (String title : texts(root, R.id.tv_goods_title, listId)) {
            ids.add(StubServer.find(server.db().getAsJsonObject("deal").getAsJsonArray("goods"), "title", title).get("id").getAsInt());
        }
        return ids;
    }

    /** The texts of the view with this id in the list's rows (recyclerView unless another id is given), all rows laid out. */
    private static List<String> texts(View root, int textId, int... listId) {
        RecyclerView list = root.findViewById(listId.length > 0 ? listId[0] : R.id.recyclerView);
        // The list is laid out 100000 px tall so the RecyclerView binds every row, not just a
        // screen's worth, and getChildCount covers them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // Unlike texts(), only 800 px are laid out, so scrolling and findViewByPosition act on a
        // screen-sized window.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 800);
        return list;
    }

    private static View row(View root, int position) {
        // Returns null for a position that is not among the laid-out rows.
        return list(root).getLayoutManager().findViewByPosition(position);
    }

    private static TextView action(View page, int position) {
        return row(page, position).findViewById(R.id.tv_action);
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits for any started intent, consumes it, and fails if it names a different class than
        // the one expected.
        TestWait.until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private MyTransactionActivity trades(int position) {
        tradeTab();
        MyTransactionActivity.start(main, position);
        return next(main, MyTransactionActivity.class);
    }

    private static View page(MyTransactionActivity trades, int tab) {
        ((ViewGroup) trades.findViewById(R.id.tablayout)).getChildAt(tab).performClick();
        return ((VpAdapter) ((SViewPager) trades.findViewById(R.id.viewpager)).getAdapter()).getItem(tab).getView();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String page(ChargeActivityForWap pay) {
        // The shadow records the last URL passed to loadUrl.
        return shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Loads a page as the pay screen's WebView would. */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private JsonObject user() {
        // This is the first user record, whose favourites, amount and ptbcnt the tests check.
        return server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject();
    }
}
