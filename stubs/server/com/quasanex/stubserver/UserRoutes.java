// Stand-in for the platform's HTTP server: sign-in and boot screen endpoints (seed user.json).
package com.quasanex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

public class UserRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("bootScreenImage/list", new Handler() {
            @Override
            public String handle(Request r) {
                return StubServer.ok(s.db().getAsJsonObject("user").get("boot_images"));
            }
        });
        s.route("user/login", new Handler() {
            @Override
            public String handle(Request r) {
                for (JsonElement e : s.db().getAsJsonObject("user").getAsJsonArray("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u.get("username").getAsString().equals(r.param("username"))
                            && u.get("password").getAsString().equals(r.param("password"))) {
                        u.addProperty("user_token", UUID.randomUUID().toString().replace("-", ""));
                        JsonObject data = new JsonObject();
                        data.add("user_token", u.get("user_token"));
                        data.add("mem_id", u.get("mem_id"));
                        data.add("username", u.get("username"));
                        return StubServer.ok(data);
                    }
                }
                return StubServer.fail(1003, "账号或密码错误");
            }
        });
        s.routeSignedIn("user/isLogin", new Handler() {
            @Override
            public String handle(Request r) {
                return StubServer.ok(null);
            }
        });
    }
}
