/*
 * Drives the sell-small-account form under Robolectric against a StubServer, and reads the
 * server's JSON db back to check what a submit stored. Helpers open the form from MainActivity's
 * deal tab, or open an on-sale listing's edit from MyTransactionActivity. Each picker is then run
 * by hand: click a field, build the activity from the intent it started, pick a row, and pass the
 * result back. A submit goes through an SMS-code dialog, whose code is read from the db's first
 * user. Each test gets a new server, a sign-in, and three PNG screenshots in a temp folder.
 */
package com.quasanex.app.huov7.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.feedback.view.ZzImageBoxNew;
import com.quasanex.app.huov7.shop.ChooseSmallAccountActivity;
import com.quasanex.app.huov7.shop.ui.MyTransactionActivity;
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

import java.io.File;
import java.lang.reflect.Field;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SellSmallAccountTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        File dir = Files.createTempDirectory("shots").toFile();
        // Three files meet the form's three-screenshot minimum and match the image count of 3
        // asserted later.
        for (int i = 1; i <= 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + ".png"))) {
                // Each file is a blank 4×4 ARGB bitmap saved as PNG; the quality argument is
                // ignored for PNG.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // pickScreenshots builds the image picker on this folder, so the property must be set
        // before any test calls it.
        System.setProperty("imageselector.dir", dir.getPath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newListingIsCreatedWithTheSmsCodeAndMyTradesOpensOnIt() throws Exception {
        SellSmallAccountActivity sell = openForm();
        pickGameAndAccount(sell);
        // Picks the first server row. The picker's commit button is found through the row's root
        // view, since both are in the same window.
        View row = pickerList(next(sell, SelectServerActivity.class, R.id.et_server), 0);
        row.performClick();
        row.getRootView().findViewById(R.id.tv_commit).performClick();
        write(sell, R.id.ll_goods_title, "星海战纪 满级小号");
        write(sell, R.id.ll_goods_des, "星海战纪 满级小号，装备齐全");
        ((EditText) sell.findViewById(R.id.et_price)).setText("100");
        pickScreenshots(sell);
        sell.findViewById(R.id.tv_commit).performClick();
        // The first confirm enters a wrong code, so the submit fails with a toast and the form
        // stays open. The commit is then clicked again and confirmed with the right code.
        confirmSms(sell, false);
        TestWait.until(() -> "提交失败 验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        TestWait.pastFastClick();
        sell.findViewById(R.id.tv_commit).performClick();
        confirmSms(sell, true);
        // The submit appends to deal.goods, so the last element is the new listing.
        JsonArray goods = server.db().getAsJsonObject("deal").getAsJsonArray("goods");
        JsonObject listing = goods.get(goods.size() - 1).getAsJsonObject();
        assertEquals("星海战纪 满级小号", listing.get("title").getAsString());
        assertEquals("50001", listing.get("mg_mem_id").getAsString());
        assertEquals("双线1服", listing.get("servername").getAsString());
        // The typed price "100" is stored with two decimals.
        assertEquals("100.00", listing.get("total_price").getAsString());
        assertEquals(3, listing.getAsJsonArray("image").size());
        // After a right code the form has started MyTransactionActivity. That activity is built,
        // and its window text is polled until the new title appears.
        MyTransactionActivity trades = Robolectric.buildActivity(MyTransactionActivity.class, shadowOf(sell).getNextStartedActivity()).setup().get();
        TestWait.until(() -> texts(trades.getWindow().getDecorView()).contains("星海战纪 满级小号"));
    }

    @Test
    public void editedListingIsSavedForReviewAndLeavesTheOnSaleList() {
        // A one-element array lets openEdit hand back the on-sale page view along with the
        // activity it returns.
        View[] onSaleList = new View[1];
        SellSmallAccountActivity sell = openEdit(onSaleList);
        View onSale = onSaleList[0];
        ZzImageBoxNew images = sell.findViewById(R.id.imagebox);
        TestWait.until(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20)); // the downloader reports on a 10 ms beat
            return images.getAllImages().size() == 3;
        });
        // the seller's notice shows once the listing and its servers have loaded
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("会员收取3%（最低3元）"));
        // In edit mode the price is filled from the listing as "88.0" and the charge shows
        // "128.0". The new-listing form shows that charge as "128.00" instead.
        assertEquals("88.0", ((EditText) sell.findViewById(R.id.et_price)).getText().toString());
        assertEquals("128.0", text(sell, R.id.tv_charge));
        assertEquals(View.VISIBLE, sell.findViewById(R.id.ll_charge_container).getVisibility());
        ((EditText) sell.findViewById(R.id.et_price)).setText("120");
        TestWait.pastFastClick();
        sell.findViewById(R.id.tv_commit).performClick();
        confirmSms(sell, true);
        // StubServer.find locates the listing by id. After the save it holds the new price with
        // two decimals and status 1.
        JsonObject listing = StubServer.find(server.db().getAsJsonObject("deal").getAsJsonArray("goods"), "id", "1001");
        assertEquals("120.00", listing.get("total_price").getAsString());
        assertEquals(1, listing.get("status").getAsInt());
        // The on-sale page kept from openEdit is polled until the old "¥88.00" entry is gone.
        TestWait.until(() -> !texts(onSale).contains("¥88.00"));
    }

    @Test
    public void editOfAListingWithoutScreenshotsTakesPickedOnes() {
        // Removing the listing's image array before the edit opens leaves the image box to the
        // picked files, so exactly 3 are expected.
        StubServer.find(server.db().getAsJsonObject("deal").getAsJsonArray("goods"), "id", "1001").remove("image");
        SellSmallAccountActivity sell = openEdit(new View[1]);
        // Waiting for the price shows the listing has loaded before screenshots are added.
        TestWait.until(() -> "88.0".equals(text(sell, R.id.et_price)));
        pickScreenshots(sell);
        assertEquals(3, ((ZzImageBoxNew) sell.findViewById(R.id.imagebox)).getAllImages().size());
    }

    @Test
    public void pickersReturnTheirChoiceToTheForm() throws Exception {
        SellSmallAccountActivity sell = openForm();
        pickGameAndAccount(sell);
        assertEquals("星海战纪", text(sell, R.id.tv_game_name));
        assertEquals("星海小号1", text(sell, R.id.tv_little_account));
        // The charge is filled once the game and account are picked.
        assertEquals("128.00", text(sell, R.id.tv_charge));
        SelectServerActivity servers = next(sell, SelectServerActivity.class, R.id.et_server);
        // The server picker receives the chosen game's icon path and all of its server names as
        // extras.
        assertEquals("img/game/101.png", servers.getIntent().getStringExtra("gameIconUrl"));
        assertEquals(Arrays.asList("双线1服", "双线2服"), servers.getIntent().getStringArrayListExtra("servernameList"));
        // Page 1 of the server picker has a free-text server field. Its commit returns the typed
        // name, here one that is not in the list.
        View typed = page(servers, 1);
        ((EditText) typed.findViewById(R.id.et_server)).setText("双线9服");
        typed.findViewById(R.id.tv_commit).performClick();
        assertEquals("双线9服", text(sell, R.id.et_server));
        write(sell, R.id.ll_second_pwd, "pwd123");
        assertEquals("pwd123", text(sell, R.id.et_second_pwd));
        pickerList(next(sell, ChooseSaleGameActivity.class, R.id.ll_select_game), 1).performClick();
        refused(sell, "请选择要交易的账号"); // the first game's account is no longer the pick
    }

    @Test
    public void eachMissingFieldIsRefusedBeforeAnyRequest() throws Exception {
        SellSmallAccountActivity sell = openForm();
        JsonArray goods = server.db().getAsJsonObject("deal").getAsJsonArray("goods");
        // The count is taken before any commit, so the final check shows that none of the refused
        // submits added a listing.
        int listings = goods.size();
        refused(sell, "请选择游戏");
        pickerList(next(sell, ChooseSaleGameActivity.class, R.id.ll_select_game), 0).performClick();
        refused(sell, "请选择要交易的账号");
        pickGameAndAccount(sell);
        refused(sell, "请填写账号所在的区服信息");
        View row = pickerList(next(sell, SelectServerActivity.class, R.id.et_server), 0);
        row.performClick();
        row.getRootView().findViewById(R.id.tv_commit).performClick();
        // The refusals below follow the order in which the form checks its fields. Each step fills
        // one field, then expects the next message.
        refused(sell, "请填写正确金额");
        ((EditText) sell.findViewById(R.id.et_price)).setText("5");
        // 5 is below the 6 minimum, while "." is not a valid amount and gets the same message as
        // an empty price.
        refused(sell, "售价不能低于6元");
        ((EditText) sell.findViewById(R.id.et_price)).setText(".");
        refused(sell, "请填写正确金额");
        ((EditText) sell.findViewById(R.id.et_price)).setText("100");
        refused(sell, "请填写标题");
        write(sell, R.id.ll_goods_title, "星海战纪 满级小号");
        refused(sell, "请填写账号的描述");
        write(sell, R.id.ll_goods_des, "星海战纪 满级小号，装备齐全");
        refused(sell, "至少上传3张截图");
        assertEquals(listings, goods.size());
    }

    @Test
    public void receivableIsPriceLessTheFeeFromTheSellRates() {
        SellSmallAccountActivity sell = openForm();
        // The description states the rule the receivable follows: a 5% fee with a minimum of 5.
        assertEquals("平台收取成交价的5%作为手续费，最低5元", text(sell, R.id.tv_cost_des));
        EditText price = sell.findViewById(R.id.et_price);
        price.setText("100");
        // Receivable = price − max(5% of price, 5). 100 → fee 5 → 95.0; 30 → 1.5 is below 5, so 5
        // → 25.0; 5 → fee 5 → 0.0.
        assertEquals("95.0", text(sell, R.id.tv_coin));
        price.setText("30");
        assertEquals("25.0", text(sell, R.id.tv_coin));
        price.setText("5");
        assertEquals("0.0", text(sell, R.id.tv_coin));
        price.setText(".");
        // An unparsable "." shows "0.00", a different format from the computed "0.0" above.
        assertEquals("0.00", text(sell, R.id.tv_coin));
    }

    /**
     * Idles the looper and waits out TestWait.pastFastClick before clicking commit, then polls
     * until the latest toast equals the message.
     */
    void refused(SellSmallAccountActivity sell, String message) {
        shadowOf(getMainLooper()).idle();
        TestWait.pastFastClick();
        sell.findViewById(R.id.tv_commit).performClick();
        TestWait.until(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Shows the pager's page, as its tab does, and returns the page's view. */
    static View page(Activity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(index);
        shadowOf(getMainLooper()).idle();
        // Relies on getItem returning the fragment the pager shows. Its view exists once
        // setCurrentItem and the idle have run.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Gets the SMS code in the confirm dialog and enters the one the server kept (right) or another one. */
    void confirmSms(SellSmallAccountActivity sell, boolean right) {
        EditText[] code = new EditText[1];
        // Polls until the latest AlertDialog is showing and its decor view holds an EditText. The
        // EditText is stored in code[0] as a side effect of the condition.
        TestWait.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && (code[0] = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), EditText.class)) != null);
        // The send-code control is taken as the second child of the code field's parent, so this
        // depends on that layout order.
        TextView send = (TextView) ((ViewGroup) code[0].getParent()).getChildAt(1);
        send.performClick();
        // Waits until the send control's text changes to "重新获取" before reading the code from the
        // db.
        TestWait.until(() -> "重新获取".contentEquals(send.getText()));
        // The code is read from the first entry of the db's user list.
        String kept = server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject().get("sms_code").getAsString();
        // Appending "0" makes the code one character longer, so it can't equal the kept one.
        code[0].setText(right ? kept : kept + "0");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        if (right) {
            // Only a right code waits for the form to finish; after a wrong one the form stays
            // open.
            TestWait.until(sell::isFinishing);
        }
    }

    /** Opens the edit of the on-sale listing from my trades; onSale[0] is the on-sale list. */
    static SellSmallAccountActivity openEdit(View[] onSale) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_deal).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.tv_deal_record).performClick();
        Intent[] next = new Intent[1];
        TestWait.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        MyTransactionActivity trades = Robolectric.buildActivity(MyTransactionActivity.class, next[0]).setup().get();
        // Page 2 of my trades is the on-sale list. Its ¥88.00 entry has the action button that
        // opens the edit.
        onSale[0] = page(trades, 2);
        TestWait.until(() -> texts(onSale[0]).contains("¥88.00"));
        onSale[0].findViewById(R.id.tv_action).performClick();
        TestWait.until(() -> (next[0] = shadowOf(trades).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(SellSmallAccountActivity.class, next[0]).setup().get();
    }

    /** Adds the screenshots of the imageselector.dir folder through the form's add cell and the picker. */
    static void pickScreenshots(SellSmallAccountActivity sell) {
        ((ViewGroup) sell.findViewById(R.id.imagebox)).getChildAt(0).performClick();
        // The add cell is the image box's first child. It starts the picker for a result, and this
        // intent is the request the result is matched to.
        Intent pick = shadowOf(sell).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(com.donkingliang.imageselector.ImageSelectorActivity.class, pick).setup().get();
        // The result code is given as RESULT_OK, while the data comes from the picker's own result
        // intent.
        shadowOf(sell).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Switches MainActivity to the deal tab, idles, clicks the sell button, and polls until the
     * form's intent has been started.
     */
    static SellSmallAccountActivity openForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_deal).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.tv_sell_account).performClick();
        Intent[] next = new Intent[1];
        TestWait.until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(SellSmallAccountActivity.class, next[0]).setup().get();
    }

    /**
     * Picks the first game, then the first small account, which needs the picker's commit button
     * as well as the row click. Idling after each step lets the form apply the returned choice
     * before the next field is clicked.
     */
    static void pickGameAndAccount(SellSmallAccountActivity sell) {
        pickerList(next(sell, ChooseSaleGameActivity.class, R.id.ll_select_game), 0).performClick();
        shadowOf(getMainLooper()).idle();
        View account = pickerList(next(sell, ChooseSmallAccountActivity.class, R.id.ll_selec_small_account), 0);
        account.performClick();
        account.getRootView().findViewById(R.id.tv_commit).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Idles so pending work finishes before the click. It then asserts that the started intent
     * targets the expected class and builds that activity; getNextStartedActivity consumes the
     * intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type, int clicked) {
        shadowOf(getMainLooper()).idle();
        from.findViewById(clicked).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls until more than row children are laid out, since the rows appear only after the picker
     * loads. getChildAt indexes attached rows only.
     */
    static View pickerList(Activity picker, int row) {
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        TestWait.until(() -> list.getChildCount() > row);
        return list.getChildAt(row);
    }

    /**
     * Opens the text-entry screen for a field, types the text and commits. It then hands the
     * writer's result code and intent back to the form, with the writer's starting intent as the
     * request.
     */
    static void write(Activity sell, int field, String text) {
        WriteSellContentActivity writer = next(sell, WriteSellContentActivity.class, field);
        ((EditText) writer.findViewById(R.id.et_input_content)).setText(text);
        writer.findViewById(R.id.tv_commit).performClick();
        shadowOf(sell).receiveResult(writer.getIntent(), shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
    }

    /**
     * Depth-first search that returns the first view of the type, counting the root itself, or
     * null when there is none.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every TextView in the tree depth-first, each followed by a newline.
     * EditTexts count as TextViews; an empty string means none was found.
     */
    static String texts(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText() + "\n";
        }
        StringBuilder b = new StringBuilder();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                b.append(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return b.toString();
    }
}
