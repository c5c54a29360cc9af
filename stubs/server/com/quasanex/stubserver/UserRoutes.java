// Stand-in for the platform's HTTP server: sign-in, boot screen, the platform's settings, the SMS code (printed on the output) and the signed-in user's own data (seed user.json).
package com.quasanex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class UserRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("bootScreenImage/list", r -> StubServer.ok(s.db().getAsJsonObject("user").get("boot_images")));
        s.route("system/settings", r -> {
            JsonObject data = s.db().getAsJsonObject("user").getAsJsonObject("settings").deepCopy();
            data.addProperty("showFirstRecharge", r.user() == null || !r.user().get("first_recharged").getAsBoolean());
            return StubServer.ok(data);
        });
        s.route("user/login", r -> {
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
        });
        s.routeSignedIn("user/isLogin", r -> {
            JsonObject data = new JsonObject();
            data.add("mem_id", r.user().get("mem_id"));
            data.add("username", r.user().get("username"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("user/detail", r -> {
            JsonObject u = r.user();
            JsonObject data = new JsonObject();
            for (String key : new String[]{"playerId", "sessionId", "victoryCountInToday", "victoryCount", "victoryRate", "lowScore",
                    "highScore", "leastMember", "nickname", "username", "mobile", "realname", "ptbcnt", "portrait", "newmsg"}) {
                data.add(key, u.get(key));
            }
            data.addProperty("myintegral", u.get("score").getAsString());
            JsonObject vip = u.getAsJsonObject("vip");
            JsonObject vipInfo = new JsonObject();
            vipInfo.add("vipStatus", vip.get("vipStatus"));
            vipInfo.add("vipLevel", vip.get("vipLevel"));
            vipInfo.add("yearVip", vip.get("yearVip"));
            data.add("vipInfo", vipInfo);
            return StubServer.ok(data);
        });
        s.routeSignedIn("sms/send", r -> {
            // Stands in for the SMS: the code is kept with the user (sms_code) and printed on the server's output.
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            r.user().addProperty("sms_code", code);
            System.out.println("SMS to " + r.param("mobile") + ": 验证码 " + code);
            return StubServer.ok(new JsonObject());
        });
        s.routeSignedIn("user/msg/count", r -> {
            JsonObject data = new JsonObject();
            data.add("allCount", r.user().get("newmsg"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("user/userCenterInfo", r -> {
            JsonObject data = new JsonObject();
            data.add("userCenterInfo", r.user().get("center"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("user/verifyInfo", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("mobile_bound", !r.user().get("mobile").getAsString().isEmpty());
            data.addProperty("real_name", !r.user().get("realname").getAsString().isEmpty());
            return StubServer.ok(data);
        });
        s.routeSignedIn("user/goods/list", r -> StubServer.ok(StubServer.listOf(StubServer.filter(r.user().getAsJsonArray("goods"), "is_real", r.param("is_real")))));
    }
}
