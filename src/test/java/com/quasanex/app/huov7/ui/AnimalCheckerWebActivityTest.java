/*
 * Runs the animal-checker web activity under Robolectric against a local StubServer. The test
 * checks that the player values passed to start() show up as query parameters of the URL the
 * WebView loads. It then checks that calls through the JavaScript bridge registered as "huosdk"
 * hide the loading cover and show a measured delay. Each test gets a fresh server, whose address
 * is published through system properties before any activity is built.
 */
package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.pay.CommonJsForWeb;
import com.quasanex.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnimalCheckerWebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server take any free port, so baseUrl() is only known after start. The
        // properties below must therefore be set after this call and before an activity reads
        // them.
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        // The ping host gets only the authority part of the server URL: host and port, with no
        // scheme or path.
        System.setProperty("huov7.pingHost", Uri.parse(server.baseUrl()).getEncodedAuthority());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loadsPageWithPlayerValuesAndBridgeShowsMeasuredDelay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nine values follow the URL, by position. The assertions below tie four of them to query
        // parameters: "p1" to playerid, "s1" to sessionid, 60 to victoryRate and the final 1 to
        // isRealNameAuth.
        AnimalCheckerWebActivity.start(main, AppApi.getUrl("animal/index"), "p1", "s1", 2, 9, 60, 10, 90, 3, 1);
        // start() only records an intent on the main activity, so the web activity is built from
        // that intent by hand.
        ActivityController<AnimalCheckerWebActivity> controller =
                Robolectric.buildActivity(AnimalCheckerWebActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AnimalCheckerWebActivity game = controller.get();
        WebView webView = game.findViewById(R.id.webView);
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        // Clearing the query compares just scheme, host and path, so the order of the query
        // parameters doesn't matter.
        assertEquals(server.baseUrl() + "animal/index", loaded.buildUpon().clearQuery().build().toString());
        assertEquals("p1", loaded.getQueryParameter("playerid"));
        assertEquals("s1", loaded.getQueryParameter("sessionid"));
        assertEquals("60", loaded.getQueryParameter("victoryRate"));
        assertEquals("1", loaded.getQueryParameter("isRealNameAuth"));

        View loading = game.findViewById(R.id.rl_splash_container);
        TextView delay = game.findViewById(R.id.tv_delay_time);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, delay.getVisibility());
        // The bridge is taken from the WebView's registered interfaces and called directly, as the
        // page script would.
        CommonJsForWeb bridge = (CommonJsForWeb) shadowOf(webView).getJavascriptInterface("huosdk");
        bridge.hideLoading();
        bridge.showOrHideDelay(1);
        // The delay text is filled in later, so the test waits for its form rather than a value:
        // digits, one decimal, then " ms", for example "12.3 ms".
        TestWait.until(() -> delay.getText().toString().matches("\\d+\\.\\d ms"));
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, delay.getVisibility());

        game.findViewById(R.id.iv_back).performClick();
        assertTrue(game.isFinishing());
        controller.pause().stop().destroy();
    }
}
