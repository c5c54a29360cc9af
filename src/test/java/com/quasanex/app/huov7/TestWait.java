package com.quasanex.app.huov7;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;
import com.liang530.control.LoginControl;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds: server replies reach the app through it. Also
 * signs a seed user in, for tests whose job needs a signed-in user.
 */
public class TestWait {

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits out the app's guard against fast repeated taps, which drops a tap less than a second after the last. */
    public static void pastFastClick() {
        long end = System.currentTimeMillis() + 1100;
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Signs the seed user in at the server, as the sign-in screen does, and keeps the token.
     */
    public static void signIn(String baseUrl, String username, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "user/login").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            LoginControl.saveToken(JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("data").get("user_token").getAsString());
        }
    }
}
