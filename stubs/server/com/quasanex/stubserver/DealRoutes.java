// Stand-in for the platform's HTTP server: the small-account market (goods, selling, the pay pages, the user's trade balance) and favourites (seed deal.json).
// Goods status: 1 unverified, 2 on sale, 3 verifying, 4 sold, 5 review failed, 6 taken off, 7 unpaid.
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DealRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("deal/account/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : goods(s)) {
                JsonObject g = e.getAsJsonObject();
                if ((r.param("status") == null || g.get("status").getAsString().equals(r.param("status")))
                        && (r.param("gameid") == null || g.get("gameid").getAsString().equals(r.param("gameid")))) {
                    list.add(g);
                }
            }
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> g.get("total_price").getAsDouble());
            if ("price_asc".equals(r.param("sort"))) {
                list.sort(byPrice);
            } else if ("price_desc".equals(r.param("sort"))) {
                list.sort(byPrice.reversed());
            } else {
                list.sort(Comparator.comparingLong((JsonObject g) -> g.get("online_time").getAsLong()).reversed());
            }
            JsonArray items = new JsonArray();
            for (JsonObject g : list) {
                items.add(item(g));
            }
            return StubServer.ok(StubServer.page(items, r, 20));
        });
        s.route("deal/account/read", r -> {
            JsonObject g = StubServer.find(goods(s), "id", String.valueOf(r.intParam("id", 0)));
            if (g == null) {
                return StubServer.fail(400, "商品不存在");
            }
            JsonObject u = r.user();
            boolean own = u != null && g.get("mem_id").getAsInt() == r.memId();
            boolean bought = u != null && g.get("buyer_mem_id").getAsInt() == r.memId();
            int status = g.get("status").getAsInt();
            JsonObject d = g.deepCopy();
            d.addProperty("hasSecondPwd", !g.get("second_pwd").getAsString().isEmpty());
            if (!own && !(bought && status == 4)) {
                d.addProperty("second_pwd", "");
            }
            d.addProperty("is_collect", u != null && StubServer.has(u.getAsJsonArray("favorite_goods"), g.get("id").getAsInt()) ? 2 : 1);
            d.addProperty("enableBuy", status == 2 && !own);
            d.addProperty("toPay", status == 7 && bought);
            d.addProperty("statusText", status == 4 ? "已出售" : status == 2 && !own ? "立即购买" : status == 7 && bought ? "去支付" : "暂不可购买");
            d.addProperty("showGameDetailBtn", true);
            d.add("account_deal_id", g.get("id"));
            if (g.has("image")) { // a listing that has no image list is read without one
                JsonArray images = new JsonArray();
                for (JsonElement e : g.getAsJsonArray("image")) {
                    images.add(s.baseUrl() + e.getAsString());
                }
                d.add("image", images);
            }
            JsonArray related = new JsonArray();
            for (JsonElement e : goods(s)) {
                JsonObject o = e.getAsJsonObject();
                if (o != g && o.get("status").getAsInt() == 2 && o.get("gameid").getAsInt() == g.get("gameid").getAsInt()) {
                    related.add(item(o));
                }
            }
            d.add("relatedProductList", related);
            return StubServer.ok(d);
        });
        s.route("deal/account/unlogin_sellconf", r -> StubServer.ok(conf(s, false)));
        s.routeSignedIn("deal/account/sellconf", r -> {
            JsonObject data = conf(s, isVip(r));
            JsonObject limit = new JsonObject();
            limit.addProperty("can_sell", mine(s, r, "mem_id", 1, 2, 3).size() < area(s).getAsJsonObject("conf").get("sell_account_limit").getAsInt());
            data.add("sell_account_limit", limit);
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/hasUnpaidOrder", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("status", mine(s, r, "buyer_mem_id", 7).size() > 0 ? 1 : 2);
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/getAccountAmount", r -> {
            JsonObject data = new JsonObject();
            data.add("amount", r.user().get("amount"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/transferPtb", r -> {
            JsonObject u = r.user();
            double amount;
            try {
                amount = Double.parseDouble(r.param("amount"));
            } catch (RuntimeException e) {
                return StubServer.fail(400, "请输入转换金额");
            }
            double balance = u.get("amount").getAsDouble();
            if (amount <= 0 || amount > balance) {
                return StubServer.fail(400, "转换金额不能大于可转换余额");
            }
            u.addProperty("amount", Math.round((balance - amount) * 100) / 100.0);
            u.addProperty("ptbcnt", Math.round((u.get("ptbcnt").getAsDouble() + amount) * 100) / 100.0);
            JsonArray income = area(s).getAsJsonArray("income");
            JsonObject record = new JsonObject();
            record.addProperty("id", StubServer.nextId(income));
            record.addProperty("mem_id", r.memId());
            record.addProperty("goods_id", 0);
            record.addProperty("title", "转换平台币");
            record.addProperty("amount", -amount);
            record.addProperty("create_time", System.currentTimeMillis() / 1000);
            income.add(record);
            JsonObject data = new JsonObject();
            data.add("amount", u.get("amount"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/incomeMoneyList", r -> {
            JsonObject data = StubServer.page(StubServer.filter(area(s).getAsJsonArray("income"), "mem_id", String.valueOf(r.memId())), r, 20);
            data.add("incomeList", data.remove("list"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/get_games", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : accounts(s, r, null)) {
                String gameid = e.getAsJsonObject().get("gameid").getAsString();
                if (StubServer.find(list, "id", gameid) == null) {
                    JsonObject game = StubServer.find(s.db().getAsJsonObject("game").getAsJsonArray("games"), "gameid", gameid);
                    JsonObject one = new JsonObject();
                    one.addProperty("id", game.get("gameid").getAsInt());
                    one.add("gamename", game.get("gamename"));
                    one.add("icon", game.get("icon"));
                    list.add(one);
                }
            }
            return StubServer.ok(StubServer.listOf(list));
        });
        s.routeSignedIn("deal/account/get_accounts", r -> StubServer.ok(StubServer.listOf(accounts(s, r, r.param("gameid")))));
        s.routeSignedIn("deal/account/getroleinfo", r -> {
            JsonObject account = StubServer.find(accounts(s, r, r.param("game_id")), "mg_mem_id", String.valueOf(r.param("mg_mem_id")));
            return StubServer.ok(account == null ? new JsonArray() : account.get("role_info"));
        });
        s.routeSignedIn("deal/account/editcheck", r -> {
            JsonObject g = own(s, r);
            JsonObject data = new JsonObject();
            data.addProperty("status", g != null && g.get("status").getAsInt() != 4 ? 1 : 0);
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/add", r -> {
            if (wrongSmsCode(r)) {
                return StubServer.fail(400, "验证码错误");
            }
            JsonObject account = StubServer.find(accounts(s, r, r.param("gameid")), "mg_mem_id", String.valueOf(r.param("mg_mem_id")));
            if (account == null) {
                return StubServer.fail(400, "请选择要交易的账号");
            }
            String refused = refusePrice(s, r);
            if (refused != null) {
                return StubServer.fail(400, refused);
            }
            JsonObject game = StubServer.find(s.db().getAsJsonObject("game").getAsJsonArray("games"), "gameid", account.get("gameid").getAsString());
            JsonObject g = new JsonObject();
            g.addProperty("id", StubServer.nextId(goods(s)));
            g.addProperty("mem_id", r.memId());
            g.add("mg_mem_id", account.get("mg_mem_id"));
            g.add("gameid", account.get("gameid"));
            g.add("gamename", game.get("gamename"));
            g.add("icon", game.get("icon"));
            g.add("nickname", account.get("nickname"));
            g.addProperty("charge", account.get("charge").getAsDouble());
            g.add("create_days", account.get("create_days"));
            g.addProperty("online_time", System.currentTimeMillis() / 1000);
            g.addProperty("status", 1);
            g.addProperty("buyer_mem_id", 0);
            g.addProperty("order_id", "");
            g.addProperty("reason", "");
            fill(s, g, r);
            goods(s).add(g);
            return StubServer.ok(new JsonObject());
        });
        s.routeSignedIn("deal/account/edit", r -> {
            JsonObject g = own(s, r);
            if (g == null || g.get("status").getAsInt() == 4) {
                return StubServer.fail(400, "状态已改变，无法修改");
            }
            if (wrongSmsCode(r)) {
                return StubServer.fail(400, "验证码错误");
            }
            String refused = refusePrice(s, r);
            if (refused != null) {
                return StubServer.fail(400, refused);
            }
            fill(s, g, r);
            g.addProperty("status", 1);
            return StubServer.ok(new JsonObject());
        });
        s.routeSignedIn("deal/account/operation_collect", r -> {
            boolean game = r.intParam("type", 0) == 2;
            int id = r.intParam("id", 0);
            if ((game ? StubServer.find(s.db().getAsJsonObject("game").getAsJsonArray("games"), "gameid", String.valueOf(id))
                    : StubServer.find(goods(s), "id", String.valueOf(id))) == null) {
                return StubServer.fail(400, "收藏的内容不存在");
            }
            JsonArray favorites = r.user().getAsJsonArray(game ? "favorite_games" : "favorite_goods");
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (favorites.get(i).getAsInt() == id) {
                    favorites.remove(i);
                }
            }
            if ("1".equals(r.param("operation"))) {
                favorites.add(id);
            }
            return StubServer.ok(new JsonObject());
        });
        // The pay pages (web): buy makes the goods the user's unpaid order (status 7), toPay shows it,
        // and its link leads to payResult, which tells the order's state: no payment is taken here, so
        // the order stays unpaid.
        s.routeSignedIn("account/buy", r -> {
            JsonObject g = StubServer.find(goods(s), "id", String.valueOf(r.intParam("id", 0)));
            if (g == null || g.get("status").getAsInt() != 2 || g.get("mem_id").getAsInt() == r.memId()) {
                return PageRoutes.html("确认订单", "<p>该商品暂不可购买</p>", r);
            }
            g.addProperty("status", 7);
            g.addProperty("buyer_mem_id", r.memId());
            g.addProperty("order_id", "D" + g.get("id").getAsString());
            return payPage(g, r);
        });
        s.routeSignedIn("account/toPay", r -> {
            JsonObject g = order(s, r);
            return g == null ? PageRoutes.html("支付订单", "<p>订单不存在</p>", r) : payPage(g, r);
        });
        s.routeSignedIn("account/payResult", r -> {
            JsonObject g = StubServer.find(goods(s), "order_id", String.valueOf(r.param("order_id")));
            if (g == null || g.get("buyer_mem_id").getAsInt() != r.memId()) {
                return PageRoutes.html("支付结果", "<p>订单不存在</p>", r);
            }
            return PageRoutes.html("支付结果", g.get("status").getAsInt() == 4 ? "<p>支付成功</p>" : "<p>支付未完成，订单未支付</p>", r);
        });
        s.routeSignedIn("deal/account/dealall", r -> {
            JsonObject data = new JsonObject();
            String[] groups = {"unpaid", "unverified", "verifying", "verified_fail", "sold_out"};
            int[] statuses = {7, 1, 3, 5, 6};
            for (int i = 0; i < groups.length; i++) {
                data.add(groups[i], StubServer.page(mine(s, r, "mem_id", statuses[i]), r, 100));
            }
            return StubServer.ok(data);
        });
        s.routeSignedIn("deal/account/buy_list", r -> StubServer.ok(myList(s, r, mine(s, r, "buyer_mem_id", 4))));
        s.routeSignedIn("deal/account/sell_list", r -> StubServer.ok(myList(s, r, mine(s, r, "mem_id", r.intParam("status", 2)))));
    }

    private static JsonObject area(StubServer s) {
        return s.db().getAsJsonObject("deal");
    }

    private static JsonArray goods(StubServer s) {
        return area(s).getAsJsonArray("goods");
    }

    /** How many goods of the game are on sale (GameRoutes' deal_count). */
    static int onSaleCount(StubServer s, String gameid) {
        int n = 0;
        for (JsonElement e : goods(s)) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() == 2 && g.get("gameid").getAsString().equals(gameid)) {
                n++;
            }
        }
        return n;
    }

    /** A goods as list rows show it: without the second password. */
    private static JsonObject item(JsonObject g) {
        JsonObject o = g.deepCopy();
        o.remove("second_pwd");
        return o;
    }

    /** The signed-in user's goods (by the member "mem_id" = seller or "buyer_mem_id") in one of these statuses, as list rows. */
    private static JsonArray mine(StubServer s, Request r, String member, int... statuses) {
        JsonArray list = new JsonArray();
        for (JsonElement e : goods(s)) {
            JsonObject g = e.getAsJsonObject();
            for (int status : statuses) {
                if (g.get(member).getAsInt() == r.memId() && g.get("status").getAsInt() == status) {
                    list.add(item(g));
                }
            }
        }
        return list;
    }

    /** The goods of the id param when the signed-in user sells it, else null. */
    private static JsonObject own(StubServer s, Request r) {
        JsonObject g = StubServer.find(goods(s), "id", String.valueOf(r.intParam("id", 0)));
        return g != null && g.get("mem_id").getAsInt() == r.memId() ? g : null;
    }

    /** The signed-in user's unpaid order of the order_id param, or null. */
    private static JsonObject order(StubServer s, Request r) {
        JsonObject g = StubServer.find(goods(s), "order_id", String.valueOf(r.param("order_id")));
        return g != null && g.get("status").getAsInt() == 7 && g.get("buyer_mem_id").getAsInt() == r.memId() ? g : null;
    }

    /** The order's pay page: the goods, the price and the pay link. */
    private static String payPage(JsonObject g, Request r) {
        String query = "order_id=" + g.get("order_id").getAsString() + "&amp;user_token=" + r.param("user_token");
        return PageRoutes.html("支付订单", "<p>" + PageRoutes.escape(g.get("title").getAsString()) + " ¥" + g.get("total_price").getAsString()
                + "</p><a id=\"pay\" href=\"payResult?" + query + "\">确认支付</a>", r);
    }

    /** The signed-in user's small accounts, of one game when gameid is not null. */
    private static JsonArray accounts(StubServer s, Request r, String gameid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : area(s).getAsJsonArray("small_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("mem_id").getAsInt() == r.memId() && (gameid == null || a.get("gameid").getAsString().equals(gameid))) {
                list.add(a);
            }
        }
        return list;
    }

    private static boolean isVip(Request r) {
        return r.user() != null && r.user().getAsJsonObject("vip").get("vipStatus").getAsInt() == 2;
    }

    /** The selling settings, with the fee that applies (VIP or not) as current_*. */
    private static JsonObject conf(StubServer s, boolean vip) {
        JsonObject data = area(s).getAsJsonObject("conf").deepCopy();
        data.remove("sell_account_limit");
        data.add("current_sell_cost_rate", data.get(vip ? "vip_sell_cost_rate" : "sell_cost_rate"));
        data.add("current_sell_cost_least", data.get(vip ? "vip_sell_cost_least" : "sell_cost_least"));
        return data;
    }

    /** A page of the user's goods with the selling settings the rows carry. */
    private static JsonObject myList(StubServer s, Request r, JsonArray list) {
        JsonObject data = StubServer.page(list, r, 10);
        JsonObject conf = conf(s, isVip(r));
        data.add("sell_amount_least", conf.get("sell_amount_least"));
        data.add("sell_cost_least", conf.get("current_sell_cost_least"));
        data.add("sell_cost_rate", conf.get("current_sell_cost_rate"));
        return data;
    }

    /** Whether the smscode param is not the code that sms/send last made for the signed-in user. */
    private static boolean wrongSmsCode(Request r) {
        return !r.user().has("sms_code") || !r.user().get("sms_code").getAsString().equals(r.param("smscode"));
    }

    /** Why the price param is refused, or null when it is a number at least the lowest selling price. */
    private static String refusePrice(StubServer s, Request r) {
        String least = area(s).getAsJsonObject("conf").get("sell_amount_least").getAsString();
        try {
            return Double.parseDouble(r.param("price")) >= Double.parseDouble(least) ? null : "出售价格不能低于" + least + "元";
        } catch (RuntimeException e) {
            return "请输入出售价格";
        }
    }

    /** Sets the listing's form fields from add/edit params; uploaded image[] files replace the images (kept by the server as img/goods/<id>-<n>.jpg). */
    private static void fill(StubServer s, JsonObject g, Request r) {
        double price = Double.parseDouble(r.param("price"));
        g.addProperty("servername", r.param("servername"));
        g.addProperty("title", r.param("title"));
        g.addProperty("description", r.param("description"));
        g.addProperty("total_price", String.format(Locale.ROOT, "%.2f", price));
        g.addProperty("price", String.format(Locale.ROOT, "%.2f", price));
        g.addProperty("real_price", r.param("real_price"));
        g.addProperty("second_pwd", r.param("secondPwd") == null ? "" : r.param("secondPwd"));
        if (!r.files("image[]").isEmpty() || !g.has("image")) {
            JsonArray images = new JsonArray();
            for (Request.Part part : r.files("image[]")) {
                String path = "img/goods/" + g.get("id").getAsString() + "-" + (images.size() + 1) + ".jpg";
                s.putPicture(path, part.bytes);
                images.add(path);
            }
            g.add("image", images);
        }
    }
}
