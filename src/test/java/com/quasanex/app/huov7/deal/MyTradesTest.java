package com.quasanex.app.huov7.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.liang530.views.viewpager.SViewPager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.shop.model.GoodsBean;
import com.quasanex.app.huov7.shop.model.IncomeRecordBean;
import com.quasanex.app.huov7.shop.model.MyAllGoodsTitleBean;
import com.quasanex.app.huov7.shop.ui.MyTransactionActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.deal.IncomeRecordActivity;
import com.quasanex.app.huov7.ui.deal.SellSmallAccountActivity;
import com.quasanex.app.huov7.ui.deal.TransformActivity;
import com.quasanex.app.huov7.ui.deal.fragment.TransactionListFragment;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

@RunWith(RobolectricTestRunner.class)
public class MyTradesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        TestWait.signIn(server.baseUrl(), "test001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void fiveTabsListAllBoughtOnSaleSoldAndTheBalance() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Deal.tradeTab(main).findViewById(R.id.tv_deal_record).performClick();
        MyTransactionActivity trades = Deal.next(main, MyTransactionActivity.class);
        List<List<Integer>> expected = List.of(List.of(1010, 1011), List.of(1008), List.of(1001), List.of(1007));
        for (int tab = 0; tab < 4; tab++) {
            View page = page(trades, tab);
            List<Integer> goods = expected.get(tab);
            TestWait.until(() -> Deal.goods(page).equals(goods));
        }
        TextView balance = page(trades, 4).findViewById(R.id.tv_amount);
        TestWait.until(() -> balance.getText().toString().equals("66.5"));
    }

    @Test
    public void listModesGroupAllGoodsAndGiveRowsTheirAction() {
        MyTransactionActivity trades = trades(0);
        View all = page(trades, 0);
        TestWait.until(() -> Deal.goods(all).size() == 2);
        List<Object> rows = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) Deal.list(all).getAdapter()).getItems()) {
            rows.add(item instanceof MyAllGoodsTitleBean ? ((MyAllGoodsTitleBean) item).getTitle() : ((GoodsBean) item).getId());
        }
        assertEquals(List.of("待审核", 1010, "审核失败", 1011), rows);
        assertEquals(View.GONE, action(all, 1).getVisibility());

        View bought = page(trades, 1);
        TestWait.until(() -> Deal.goods(bought).size() == 1);
        assertEquals("如何登录", action(bought, 0).getText().toString());
        action(bought, 0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        View onSale = page(trades, 2);
        TestWait.until(() -> Deal.goods(onSale).size() == 1);
        action(onSale, 0).performClick();
        Intent edit = shadowOf(trades).getNextStartedActivity();
        assertEquals(SellSmallAccountActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(1, edit.getIntExtra("mode", 0));
        assertEquals(1001, edit.getIntExtra("sellId", 0));

        View sold = page(trades, 3);
        TestWait.until(() -> Deal.goods(sold).size() == 1);
        assertEquals(View.GONE, action(sold, 0).getVisibility());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TransactionListFragment ofGame = TransactionListFragment.newInstanceForGame(1, "101");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ofGame).commitNow();
        TestWait.until(() -> Deal.goods(ofGame.getView()).equals(List.of(1001, 1002, 1006)));
    }

    @Test
    public void transformMovesAnAmountWithinTheBalanceAndTheBalanceReloads() {
        MyTransactionActivity trades = trades(4);
        View page = page(trades, 4);
        TextView balance = page.findViewById(R.id.tv_amount);
        TestWait.until(() -> balance.getText().toString().equals("66.5"));
        page.findViewById(R.id.tv_transform).performClick();
        TransformActivity transform = Deal.next(trades, TransformActivity.class);
        assertEquals("66.5", ((TextView) transform.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) transform.findViewById(R.id.et_number)).setText("16.5");
        transform.findViewById(R.id.tv_confirm).performClick();
        TestWait.until(() -> balance.getText().toString().equals("50.0"));
        assertTrue(transform.isFinishing());
        assertEquals(36.5, user().get("ptbcnt").getAsDouble(), 0);
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("转换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transformRefusesAnEmptyOrTooLargeAmount() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransformActivity.class).putExtra("amount", "66.5");
        TransformActivity transform = Robolectric.buildActivity(TransformActivity.class, intent).setup().get();
        EditText number = transform.findViewById(R.id.et_number);
        number.setText("  ");
        transform.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入转换金额", ShadowToast.getTextOfLatestToast());
        assertFalse(server.served().contains("deal/account/transferPtb"));

        shadowOf(getMainLooper()).idle();
        number.setText("66.51");
        transform.findViewById(R.id.tv_confirm).performClick();
        TestWait.until(() -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(66.5, user().get("amount").getAsDouble(), 0);
        assertFalse(transform.isFinishing());
    }

    @Test
    public void incomeRecordsListTheUsersRecords() {
        MyTransactionActivity trades = trades(4);
        page(trades, 4).findViewById(R.id.tv_transform_record).performClick();
        IncomeRecordActivity records = Deal.next(trades, IncomeRecordActivity.class);
        View root = records.getWindow().getDecorView();
        TestWait.until(() -> ((MultiTypeAdapter) Deal.list(root).getAdapter()).getItems().size() == 3);
        List<String> titles = new ArrayList<>();
        for (Object item : ((MultiTypeAdapter) Deal.list(root).getAdapter()).getItems()) {
            titles.add(((IncomeRecordBean.DataBean) item).getTitle());
        }
        assertEquals(List.of("出售小号：武侠江湖 门派首席", "转换平台币", "活动奖励"), titles);
    }

    private MyTransactionActivity trades(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTransactionActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(MyTransactionActivity.class, intent).setup().get();
    }

    /** The tab's page, after its tab is tapped. */
    private static View page(MyTransactionActivity trades, int tab) {
        ((ViewGroup) trades.findViewById(R.id.tablayout)).getChildAt(tab).performClick();
        SViewPager pager = trades.findViewById(R.id.viewpager);
        return ((VpAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static TextView action(View page, int position) {
        return Deal.row(page, position).findViewById(R.id.tv_action);
    }

    private JsonObject user() {
        return server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject();
    }
}
