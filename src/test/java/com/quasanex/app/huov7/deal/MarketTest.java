package com.quasanex.app.huov7.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.shop.ui.TransactionDynamicActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SearchActivity;
import com.quasanex.app.huov7.ui.deal.DealInfomationActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private StubServer server;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void marketListsOnSalePagesSortsByPriceAndSwitchesToSold() {
        JsonArray goods = server.db().getAsJsonObject("deal").getAsJsonArray("goods");
        for (int id = 2001; id <= 2020; id++) {
            JsonObject copy = goods.get(0).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            copy.addProperty("online_time", 1797000000 + id);
            goods.add(copy);
        }
        tab = Deal.tradeTab(main);
        TestWait.until(() -> Deal.goods(tab).size() == 20);
        assertEquals(List.of(1001, 1002, 1003, 1004, 1005, 1006, 2020), Deal.goods(tab).subList(0, 7));
        Deal.list(tab).scrollBy(0, 100000);
        TestWait.until(() -> Deal.goods(tab).size() == 26);
        assertTrue(((MultiTypeAdapter) Deal.list(tab).getAdapter()).getItems().get(26) instanceof NoMoreDataBean);

        tab.findViewById(R.id.ll_price_sort).performClick();
        TestWait.until(() -> Deal.goods(tab).subList(0, 3).equals(List.of(1004, 1003, 1006)));
        tab.findViewById(R.id.ll_price_sort).performClick();
        TestWait.until(() -> Deal.goods(tab).subList(0, 2).equals(List.of(1005, 1002)));

        tab.findViewById(R.id.tv_selected).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_new_deal).performClick();
        TestWait.until(() -> Deal.goods(tab).equals(List.of(1007, 1008, 1009)));
        assertEquals("最新成交", ((TextView) tab.findViewById(R.id.tv_selected)).getText().toString());
    }

    @Test
    public void gameFilterPicksAGameInSearchAndListsItsGoods() {
        tab = Deal.tradeTab(main);
        TestWait.until(() -> Deal.goods(tab).size() == 6);
        tab.findViewById(R.id.tv_game_search).performClick();
        SearchActivity search = Deal.next(main, SearchActivity.class);
        ListView games = search.findViewById(R.id.lv_games);
        TestWait.until(() -> games.getAdapter() != null);
        assertEquals("卡牌三国", games.getAdapter().getItem(1));
        games.performItemClick(null, 1, 1);
        assertTrue(search.isFinishing());
        TestWait.until(() -> Deal.goods(tab).equals(List.of(1003)));
        assertEquals("卡牌三国", ((TextView) tab.findViewById(R.id.tv_game_search)).getText().toString());
    }

    @Test
    public void recentDealsAndTradeNoticeShowWhatTheServerHolds() {
        tab = Deal.tradeTab(main);
        tab.findViewById(R.id.tv_deal_dynamic).performClick();
        TransactionDynamicActivity deals = Deal.next(main, TransactionDynamicActivity.class);
        TestWait.until(() -> Deal.goods(deals.getWindow().getDecorView()).equals(List.of(1007, 1008, 1009)));

        tab.findViewById(R.id.tv_titleRight).performClick();
        TextView notice = Deal.next(main, DealInfomationActivity.class).findViewById(R.id.tv_desc);
        TestWait.until(() -> notice.getText().toString().contains("5%"));
        assertEquals("交易手续费：普通用户按成交价的5%收取，最低5元；会员按成交价的3%收取，最低3元。", notice.getText().toString());
    }
}
