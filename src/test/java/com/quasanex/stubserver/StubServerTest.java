package com.quasanex.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StubServerTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void loginGivesTokenThatIsLoginAccepts() throws Exception {
        assertEquals(1003, post("user/login", "username=test001&password=bad").get("code").getAsInt());
        JsonObject login = post("user/login", "username=test001&password=123456");
        assertEquals(200, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("user_token").getAsString();
        assertEquals(token, server.db().getAsJsonObject("user").getAsJsonArray("users")
                .get(0).getAsJsonObject().get("user_token").getAsString());
        assertEquals(200, post("user/isLogin", "user_token=" + token).get("code").getAsInt());
        assertEquals(1002, post("user/isLogin", "").get("code").getAsInt());
    }
}
