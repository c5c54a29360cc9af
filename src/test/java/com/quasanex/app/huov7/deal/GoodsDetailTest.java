package com.quasanex.app.huov7.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.deal.GoodsDetailActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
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
    public void rowOpensDetailWhoseFavouriteTogglesAndMoreFiltersTheMarket() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = Deal.tradeTab(main);
        TestWait.until(() -> Deal.goods(tab).size() == 6);
        Deal.row(tab, 0).performClick();
        GoodsDetailActivity detail = Deal.next(main, GoodsDetailActivity.class);
        TestWait.until(() -> text(detail, R.id.tv_goods_title).equals("星海战纪 高战小号"));
        assertEquals("88.00 双线1服 星海战纪 高战小号，诚心出售。",
                text(detail, R.id.tv_price) + " " + text(detail, R.id.tv_server) + " " + text(detail, R.id.tv_game_des));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.recyclerView_image)).getAdapter().getItemCount());
        assertEquals(List.of(1002, 1006), Deal.goods(detail.getWindow().getDecorView(), R.id.recyclerView_related));

        JsonArray favourites = user().getAsJsonArray("favorite_goods");
        detail.findViewById(R.id.iv_favorite).performClick();
        TestWait.until(() -> favourites.toString().equals("[1002,1001]"));
        Deal.nextTap();
        detail.findViewById(R.id.iv_favorite).performClick();
        TestWait.until(() -> favourites.toString().equals("[1002]"));

        Deal.nextTap();
        detail.findViewById(R.id.tv_more).performClick();
        assertEquals(3, shadowOf(detail).getNextStartedActivity().getIntExtra("position", -1));
        assertTrue(detail.isFinishing());
        TestWait.until(() -> Deal.goods(tab).equals(List.of(1001, 1002, 1006)));
        assertEquals("星海战纪", ((TextView) tab.findViewById(R.id.tv_game_search)).getText().toString());
    }

    @Test
    public void buyOpensThePayPageAndAnUnpaidOrderGoesToPayIt() throws Exception {
        GoodsDetailActivity detail = detail(1002);
        TestWait.until(() -> text(detail, R.id.tv_buy).equals("立即购买"));
        detail.findViewById(R.id.tv_buy).performClick();
        TestWait.until(() -> server.served().contains("deal/account/hasUnpaidOrder") && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        String buyPage = page(Deal.next(detail, ChargeActivityForWap.class));
        assertTrue(buyPage, buyPage.startsWith(server.baseUrl() + "account/buy?") && buyPage.contains("id=1002"));
        fetch(buyPage);
        assertEquals(7, goods(1002).get("status").getAsInt());

        Deal.nextTap();
        GoodsDetailActivity again = detail(1002);
        TestWait.until(() -> text(again, R.id.tv_buy).equals("去支付"));
        again.findViewById(R.id.tv_buy).performClick();
        ChargeActivityForWap pay = Deal.next(again, ChargeActivityForWap.class);
        String payPage = page(pay);
        assertTrue(payPage, payPage.startsWith(server.baseUrl() + "account/toPay?") && payPage.contains("order_id=D1002"));
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(fetch(payPage));
        assertTrue(link.find());
        String result = server.baseUrl() + "account/" + link.group(1).replace("&amp;", "&");
        fetch(result);
        WebView web = pay.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageFinished(web, result);
        TestWait.until(() -> text(again, R.id.tv_buy).equals("已出售"));
        assertFalse(again.findViewById(R.id.tv_buy).isEnabled());
    }

    private GoodsDetailActivity detail(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    private JsonObject user() {
        return server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private JsonObject goods(int id) {
        return StubServer.find(server.db().getAsJsonObject("deal").getAsJsonArray("goods"), "id", String.valueOf(id));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String page(ChargeActivityForWap pay) {
        return shadowOf((WebView) pay.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Loads a page as the pay screen's WebView does. */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
