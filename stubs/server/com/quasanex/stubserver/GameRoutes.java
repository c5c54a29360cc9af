// Stand-in for the platform's HTTP server: game lists, the home page, specials, game detail, a game's comments and the comment check (seed game.json).
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class GameRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("game/special/newGameList", r -> StubServer.ok(area(s).get("first_release")));
        s.route("game/special/futureGameList", r -> StubServer.ok(StubServer.page(area(s).getAsJsonArray("future"), r, 10).get("list")));
        s.route("game/special/fineGameRecommend", r -> StubServer.ok(games(s, r, area(s).getAsJsonArray("fine_recommend"))));
        s.route("game/special/bannerGameList", r -> StubServer.ok(games(s, r, area(s).getAsJsonArray("banner"))));
        s.route("homepage", r -> {
            JsonObject home = area(s).getAsJsonObject("home");
            JsonObject data = new JsonObject();
            for (String key : new String[]{"hometopper", "texthome", "homehotgame"}) {
                data.add(key, StubServer.listOf(home.getAsJsonArray(key)));
            }
            for (String key : new String[]{"finegame", "newgame", "newrmd"}) {
                data.add(key, StubServer.listOf(games(s, r, home.getAsJsonArray(key))));
            }
            return StubServer.ok(data);
        });
        s.route("game/speciallist", r -> {
            JsonArray specials = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("specials")) {
                JsonObject special = e.getAsJsonObject().deepCopy();
                special.add("game_list", StubServer.listOf(games(s, r, special.getAsJsonArray("games"))));
                special.remove("games");
                specials.add(special);
            }
            // count: the specials of this page; 0 past the end ends the app's list
            JsonObject page = StubServer.page(specials, r, 10);
            page.addProperty("count", page.getAsJsonArray("list").size());
            return StubServer.ok(page);
        });
        s.route("game/gametype", r -> StubServer.ok(StubServer.page(area(s).getAsJsonArray("types"), r, 100)));
        s.route("game/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("games")) {
                if (r.param("is_thanplay") == null || e.getAsJsonObject().get("is_thanplay").getAsString().equals(r.param("is_thanplay"))) {
                    list.add(game(s, r, e.getAsJsonObject()));
                }
            }
            return StubServer.ok(StubServer.page(list, r, 20));
        });
        s.route("game/guesslike", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : area(s).getAsJsonArray("games")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("is_thanplay").getAsInt() == 1 && !g.get("gameid").getAsString().equals(r.param("gameid"))) {
                    list.add(game(s, r, g));
                }
            }
            return StubServer.ok(StubServer.page(list, r, 10));
        });
        s.route("game/detail", r -> {
            JsonObject g = StubServer.find(area(s).getAsJsonArray("games"), "gameid", String.valueOf(r.param("gameid")));
            return g == null ? StubServer.fail(400, "游戏不存在") : StubServer.ok(game(s, r, g));
        });
        s.route("comment/list", r -> StubServer.ok(StubServer.page(comments(s, String.valueOf(r.param("gameid"))), r, 20)));
        s.routeSignedIn("comment/isAllowComment", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("allowComment", !r.user().get("mobile").getAsString().isEmpty());
            info.addProperty("msg", "绑定手机后才能发表评论");
            JsonObject data = new JsonObject();
            data.add("commentInfo", info);
            return StubServer.ok(data);
        });
    }

    private static JsonObject area(StubServer s) {
        return s.db().getAsJsonObject("game");
    }

    /** The comments on this game, in seed order. */
    private static JsonArray comments(StubServer s, String gameId) {
        return StubServer.filter(area(s).getAsJsonArray("comments"), "gameid", gameId);
    }

    /** A game as the app reads it: the seed record plus is_collect (2 = the user favourited it, 1 = not), login, deal_count (goods on sale) and commentInfo (the count of its comments). */
    static JsonObject game(StubServer s, Request r, JsonObject seed) {
        JsonObject g = seed.deepCopy();
        JsonObject u = r.user();
        g.addProperty("is_collect", u != null && StubServer.has(u.getAsJsonArray("favorite_games"), g.get("gameid").getAsInt()) ? 2 : 1);
        g.addProperty("login", u != null);
        g.addProperty("deal_count", DealRoutes.onSaleCount(s, g.get("gameid").getAsString()));
        JsonObject commentInfo = new JsonObject();
        commentInfo.addProperty("commentNum", comments(s, g.get("gameid").getAsString()).size());
        g.add("commentInfo", commentInfo);
        return g;
    }

    /** The games with these ids, in the order of the ids. */
    private static JsonArray games(StubServer s, Request r, JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(game(s, r, StubServer.find(area(s).getAsJsonArray("games"), "gameid", id.getAsString())));
        }
        return list;
    }
}
