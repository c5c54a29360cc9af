package com.quasanex.app.huov7.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.liang530.control.LoginControl;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.TestWait;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityV1Test {
    private StubServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("huov7.baseUrl", server.baseUrl());
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void signedOutCheckOpensLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] failed = new String[1];
        AuthLoginUtil.getInstance().checkLogin(main, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onLoginFailed(String msg) {
                failed[0] = msg;
                AuthLoginUtil.getInstance().startLogin(main, false);
            }

            @Override
            public void onLoginSuccess() {
            }
        });
        TestWait.until(() -> failed[0] != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivityV1.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void seedUserSignsIn() {
        LoginActivityV1 login = loginWith("test001", "123456");
        TestWait.until(() -> LoginControl.getToken() != null);
        String token = server.db().getAsJsonObject("user").getAsJsonArray("users").get(0).getAsJsonObject().get("user_token").getAsString();
        assertEquals(token, LoginControl.getToken());
        assertEquals(List.of(LoginActivityV1.LOGIN_SUCCESS), events);
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivityV1 login = loginWith("test001", "wrong");
        TestWait.until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(LoginControl.getToken());
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        loginWith("test001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        loginWith("", "123456");
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.served().contains("user/login"));
    }

    private LoginActivityV1 loginWith(String account, String password) {
        LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }
}
