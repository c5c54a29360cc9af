// Stand-in for the platform's HTTP server: the news list and each news item's web page (seed news.json).
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class NewsRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("news/list", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : news(s)) {
                JsonObject n = e.getAsJsonObject();
                if ((r.param("catalog") == null || n.get("catalog").getAsString().equals(r.param("catalog")))
                        && (r.param("gameid") == null || n.get("gameid").getAsString().equals(r.param("gameid")))) {
                    list.add(n);
                }
            }
            return StubServer.ok(StubServer.page(list, r, 20));
        });
        s.route("news/webdetail/", r -> {
            JsonObject n = StubServer.find(news(s), "id", r.path.substring(r.path.lastIndexOf('/') + 1));
            return n == null ? PageRoutes.html("活动详情", "<p>没有这条资讯</p>", r)
                    : PageRoutes.html(n.get("title").getAsString(), "<p>" + PageRoutes.escape(n.get("content").getAsString()) + "</p>", r);
        });
    }

    private static JsonArray news(StubServer s) {
        return s.db().getAsJsonObject("news").getAsJsonArray("news");
    }
}
