// Stand-in for the platform's HTTP server: the VIP centre and VIP exchange codes (seed vip.json; the user's VIP state is kept in user.json).
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

public class VipRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("user/vip/info", r -> {
            // Signed out: a guest with no nickname and no VIP, which the centre shows as not signed in.
            JsonObject u = r.user() != null ? r.user() : area(s).getAsJsonObject("guest");
            JsonObject vip = u.getAsJsonObject("vip");
            JsonObject info = area(s).getAsJsonObject("info");
            JsonArray levels = info.getAsJsonArray("levels");
            int level = vip.get("vipLevel").getAsInt();
            boolean active = vip.get("vipStatus").getAsInt() == 2;
            JsonObject data = new JsonObject();
            data.add("activityInfo", area(s).get("activityInfo"));
            data.add("vipRecycleAccountText", info.get("vipRecycleAccountText"));
            data.add("vipDealCostTextNew", info.get("vipDealCostTextNew"));
            data.add("firstBuyText", info.get("firstBuyText"));
            data.add("experienceTodayTotal", info.get("experienceTodayTotal"));
            data.add("avatar", u.get("portrait"));
            data.add("nickname", u.get("nickname"));
            data.add("vipStatus", vip.get("vipStatus"));
            data.add("level", vip.get("vipLevel"));
            data.add("expireTime", vip.get("expireTime"));
            data.add("experienceValue", vip.get("experienceValue"));
            data.add("experienceToday", vip.get("experienceToday"));
            data.add("currentExperienceLevelVal", levels.get(level));
            data.add("nextExperienceLevelVal", levels.get(Math.min(level + 1, levels.size() - 1)));
            data.addProperty("extraScore", active ? info.get("extraScore").getAsString() : "0");
            data.addProperty("saveMoney", active ? info.get("saveMoney").getAsString() : "0");
            data.addProperty("isYearVip", vip.get("yearVip").getAsBoolean() ? 1 : 0);
            return StubServer.ok(data);
        });
        s.routeSignedIn("user/vip/exchange", r -> {
            JsonObject code = StubServer.find(area(s).getAsJsonArray("codes"), "code", String.valueOf(r.param("code")));
            if (code == null) {
                return StubServer.fail(400, "兑换码不存在");
            }
            if (code.get("used_by").getAsInt() != 0) {
                return StubServer.fail(400, "兑换码已被使用");
            }
            code.addProperty("used_by", r.memId());
            JsonObject vip = r.user().getAsJsonObject("vip");
            vip.addProperty("vipStatus", 2);
            vip.addProperty("vipLevel", Math.max(vip.get("vipLevel").getAsInt(), code.get("level").getAsInt()));
            vip.addProperty("expireTime", LocalDate.now().plusDays(code.get("days").getAsInt()).toString());
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            return StubServer.ok(data);
        });
    }

    private static JsonObject area(StubServer s) {
        return s.db().getAsJsonObject("vip");
    }
}
