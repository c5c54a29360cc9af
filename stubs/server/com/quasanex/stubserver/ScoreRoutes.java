// Stand-in for the platform's HTTP server: coupons bought with score points, plain and time-limited (seed score.json; the score is kept in user.json).
// A coupon's stock is totalNum - tookNum; limit is how many one user may take (-1 = no limit); took holds each user's count by mem_id.
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ScoreRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("score/exchangeCouponList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("coupons")) {
                JsonObject c = row(e.getAsJsonObject());
                int limit = e.getAsJsonObject().get("limit").getAsInt();
                c.addProperty("takeNumLimit", limit < 0 ? -1 : limit - took(e.getAsJsonObject(), r));
                list.add(c);
            }
            return StubServer.ok(StubServer.listOf(list));
        });
        s.route("score/exchangeTimeLimitCouponList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("limit_coupons")) {
                JsonObject c = row(e.getAsJsonObject());
                c.add("takeNumLimit", e.getAsJsonObject().get("limit"));
                c.addProperty("memTookNum", took(e.getAsJsonObject(), r));
                list.add(c);
            }
            return StubServer.ok(StubServer.listOf(list));
        });
        s.routeSignedIn("score/exchangeCoupon", r -> {
            String goodsId = String.valueOf(r.param("goods_id"));
            JsonObject c = StubServer.find(area(s).getAsJsonArray("coupons"), "goodsId", goodsId);
            if (c == null) {
                c = StubServer.find(area(s).getAsJsonArray("limit_coupons"), "goodsId", goodsId);
            }
            if (c == null) {
                return StubServer.fail(400, "商品不存在");
            }
            JsonObject u = r.user();
            int limit = c.get("limit").getAsInt();
            if (c.get("tookNum").getAsInt() >= c.get("totalNum").getAsInt()) {
                return StubServer.fail(400001, "商品无库存");
            }
            if (limit >= 0 && took(c, r) >= limit) {
                return StubServer.fail(400002, "商品已限购");
            }
            if (u.get("score").getAsInt() < c.get("price").getAsInt()) {
                return StubServer.fail(400003, "您的积分不足");
            }
            u.addProperty("score", u.get("score").getAsInt() - c.get("price").getAsInt());
            c.addProperty("tookNum", c.get("tookNum").getAsInt() + 1);
            c.getAsJsonObject("took").addProperty(String.valueOf(r.memId()), took(c, r) + 1);
            JsonObject data = new JsonObject();
            data.add("score", u.get("score"));
            return StubServer.ok(data);
        });
    }

    private static JsonObject area(StubServer s) {
        return s.db().getAsJsonObject("score");
    }

    /** A coupon as list rows show it: the seed record without the per-user bookkeeping. */
    private static JsonObject row(JsonObject coupon) {
        JsonObject c = coupon.deepCopy();
        c.remove("limit");
        c.remove("took");
        return c;
    }

    /** How many of the coupon the request's user has taken (0 when signed out). */
    private static int took(JsonObject coupon, Request r) {
        JsonElement n = r.user() == null ? null : coupon.getAsJsonObject("took").get(String.valueOf(r.memId()));
        return n == null ? 0 : n.getAsInt();
    }
}
