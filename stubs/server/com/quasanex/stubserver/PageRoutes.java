// Stand-in for the platform's HTTP server: the small web pages the app opens in its WebViews (seed page.json: path -> title and body).
package com.quasanex.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public class PageRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        for (final Map.Entry<String, com.google.gson.JsonElement> e : s.db().getAsJsonObject("page").entrySet()) {
            final JsonObject page = e.getValue().getAsJsonObject();
            s.route(e.getKey(), r -> html(page.get("title").getAsString(), page.get("body").getAsString(), r));
        }
    }

    /** A plain page: the title, the body, then the query values it got, one "name=value" a line in ul#query. */
    static String html(String title, String body, Request r) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            query.append("<li>").append(escape(e.getKey() + "=" + e.getValue())).append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "<ul id=\"query\">" + query + "</ul></body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
