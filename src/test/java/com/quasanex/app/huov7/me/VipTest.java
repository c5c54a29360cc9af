/*
 * Robolectric tests of the VIP centre and its code-exchange screen, which are reached from the
 * main screen's me tab. setUp starts a stub server, signs in and keeps vip, the first user's VIP
 * record inside the server's data. Tests write fields into that record before opening the centre
 * to choose what it shows, and read it afterwards to see what an exchange changed. openCentre,
 * exchangeWith, click and next move between the screens: click waits out the centre's fast-click
 * guard and then runs the main looper. cut and shows walk a dialog's view tree.
 */
package com.quasanex.app.huov7.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liang530.views.convenientbanner.ConvenientBanner;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.vip.ui.VipBuyWebActivity;
import com.quasanex.app.huov7.vip.ui.VipCenterActivity;
import com.quasanex.app.huov7.vip.ui.VipExchangeActivity;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private StubServer server;
    /**
     * The tests rely on this being the object that the server itself reads and writes: edits here
     * reach the centre, and after an exchange vipStatus is read back from it.
     */
    private JsonObject vip;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        // Every test starts signed in, and the record taken below belongs to the first user in the
        // data, whom the tests treat as the signed-in one.
        TestWait.signIn(server.baseUrl(), "test001", "123456");
        vip = server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("vip");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Native graphics mode is what lets cut measure text with real fonts, so a privilege dialog
     * whose text overflows its view fails this test.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void centreShowsLevelGrowthAndPrivilegeDialogs() {
        // These fields are written before openCentre so that the centre's first load already
        // carries them.
        vip.addProperty("vipStatus", 2);
        vip.addProperty("vipLevel", 2);
        vip.addProperty("experienceValue", 400);
        vip.addProperty("expireTime", "2027-01-31");
        VipCenterActivity centre = openCentre();
        TestWait.until(() -> "2027-01-31".equals(text(centre, R.id.tv_vip_validity_date)));
        assertEquals("会员有效期至：", text(centre, R.id.tv_validity_tip));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.iv_current_vip_level).getVisibility());
        // With 400 experience at level 2 the centre must report 200 points to go; as far as this
        // assertion goes, the next level starts at 600.
        assertEquals("还有200点升级", text(centre, R.id.tv_distance_exp));
        // The two arrays are paired by index: a tap on privileges[i] must open a dialog showing
        // names[i] exactly, so reordering one array without the other breaks the test.
        int[] privileges = {R.id.ll_vip_container, R.id.ll_nickname_container, R.id.ll_task_bonus_container,
                R.id.ll_recycler_value_add_container, R.id.ll_sign_bonus_container, R.id.ll_privilege_container, R.id.ll_cost_relief_container};
        String[] names = {"会员标识", "靓号昵称", "任务加成", "回收增值", "签到加成", "补签特权", "手续费减免"};
        for (int i = 0; i < privileges.length; i++) {
            click(centre, privileges[i]);
            // The name doubles as the assertion message and names the privilege whose dialog
            // failed. click has already idled the looper, so the latest dialog is the one this tap
            // opened.
            assertTrue(names[i], shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), names[i]));
            assertFalse(names[i], cut(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        }
    }

    @Test
    public void openNeedsTheRuleTickedAndExchangeOpensItsScreen() {
        VipCenterActivity centre = openCentre();
        // This tap comes before cb_rule is ticked, so the centre must refuse with a toast and
        // start nothing.
        click(centre, R.id.tv_open_or_renew);
        assertEquals("请您阅读《星乐VIP服务协议》", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when nothing was started and consumes whatever was,
        // so the next calls below see only their own intents.
        assertNull(shadowOf(centre).getNextStartedActivity());
        ((CheckBox) centre.findViewById(R.id.cb_rule)).setChecked(true);
        // next waits for the started intent, so these screens may open asynchronously after the
        // tap.
        assertEquals(VipBuyWebActivity.class.getName(), next(centre, R.id.tv_open_or_renew).getComponent().getClassName());
        assertEquals(VipExchangeActivity.class.getName(), next(centre, R.id.rl_vip_exchange_container).getComponent().getClassName());
    }

    @Test
    public void validCodeActivatesVipAndTheCentreReloads() {
        // An unused code: the seed data ships none.
        server.db().getAsJsonObject("vip").getAsJsonArray("codes")
                .add(JsonParser.parseString("{\"code\": \"TESTCODE01\", \"days\": 30, \"level\": 1, \"used_by\": 0}"));
        VipCenterActivity centre = openCentre();
        // The test first waits for the centre's non-member label. The later change of label can
        // then only come from the reload that follows the exchange.
        TestWait.until(() -> "立即开通".equals(text(centre, R.id.tv_open_or_renew)));
        VipExchangeActivity exchange = exchangeWith(centre, "TESTCODE01");
        TestWait.until(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // A valid code sets the record's status to 2. The exchange screen closes itself, while the
        // centre, still alive, must reload to change its label.
        assertEquals(2, vip.get("vipStatus").getAsInt());
        assertTrue(exchange.isFinishing());
        TestWait.until(() -> "立即续费".equals(text(centre, R.id.tv_open_or_renew)));
    }

    @Test
    public void exchangeCodeChecks() {
        VipCenterActivity centre = openCentre();
        // An empty code is submitted as it is, to check the empty-input message. A code containing
        // a space matches no entry in vip.codes and must get the error message instead.
        exchangeWith(centre, "");
        TestWait.until(() -> "请您输入兑换码".equals(ShadowToast.getTextOfLatestToast()));
        exchangeWith(centre, "VIP 2026");
        TestWait.until(() -> "兑换码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither attempt may activate VIP, so the status stays at 0.
        assertEquals(0, vip.get("vipStatus").getAsInt());
    }

    @Test
    public void refreshWithFewerBannersKeepsTheIndicatorsWorking() {
        JsonArray banners = server.db().getAsJsonObject("vip").getAsJsonArray("activityInfo");
        // A copy of the first banner is appended, so the centre first shows three banners and
        // three indicators. Removing one and refreshing must shrink the indicators to two.
        banners.add(banners.get(0).deepCopy());
        VipCenterActivity centre = openCentre();
        ViewGroup indicators = centre.findViewById(R.id.ll_indicators);
        TestWait.until(() -> indicators.getChildCount() == 3);
        banners.remove(2);
        centre.onRefresh();
        TestWait.until(() -> indicators.getChildCount() == 2);
        ((ConvenientBanner<?>) centre.findViewById(R.id.convenientBanner)).getViewPager().setCurrentItem(1);
        // After paging to the second banner, that banner's indicator must be the wider one. This
        // checks that the indicators still follow the pager after the refresh rebuilt them.
        assertTrue(indicators.getChildAt(1).getLayoutParams().width > indicators.getChildAt(0).getLayoutParams().width);
    }

    /** From the app's start: the me tab's VIP entry. */
    private static VipCenterActivity openCentre() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_me).performClick();
        main.findViewById(R.id.ll_vip_container).performClick();
        // The intent is read without waiting, so the VIP entry must start its screen during the
        // click itself.
        return Robolectric.buildActivity(VipCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static VipExchangeActivity exchangeWith(VipCenterActivity centre, String code) {
        // Each call opens a fresh exchange screen from the centre, so successive codes in
        // exchangeCodeChecks never share an input field.
        VipExchangeActivity exchange = Robolectric.buildActivity(VipExchangeActivity.class, next(centre, R.id.rl_vip_exchange_container)).setup().get();
        ((EditText) exchange.findViewById(R.id.et_vip_exchange_code)).setText(code);
        exchange.findViewById(R.id.tv_exchange).performClick();
        return exchange;
    }

    /** Taps a view of the centre, which drops taps less than a second after the last one. */
    private static void click(Activity activity, int id) {
        // pastFastClick comes first so the tap is not dropped as too soon after the previous one.
        // Idling the main looper afterwards runs the work the click posted, before the caller
        // looks for a toast, dialog or intent.
        TestWait.pastFastClick();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity activity, int id) {
        click(activity, id);
        TestWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a text of the view is cut: its lines, as measured with real fonts, need more height than the view has. */
    private static boolean cut(View view) {
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // Only a text view's own lines count. For example, a 60 px layout in a 50 px view with
            // 5 px padding top and bottom leaves 40 px, and 60 > 40 means cut.
            return tv.getLayout().getHeight() > tv.getHeight() - tv.getTotalPaddingTop() - tv.getTotalPaddingBottom();
        }
        // The loop condition checks for ViewGroup on each pass, so a view that is neither a text
        // view nor a group returns false. The first cut text anywhere in the tree ends the search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (cut(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches
        // the plain string. The search is depth-first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
