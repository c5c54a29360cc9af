// Stand-in for the platform's HTTP server: one request's method, params (query, form or multipart) and files.
package com.quasanex.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** An uploaded file: its file name and bytes. */
    public static class Part {
        public final String fileName;
        public final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final String method;
    /** The path asked for, without the leading "/" (e.g. "news/webdetail/7"). */
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<Part>> files = new LinkedHashMap<>();
    private final StubServer server;

    Request(StubServer server, String method, String path) {
        this.server = server;
        this.method = method;
        this.path = path;
    }

    public String param(String name) {
        return params.get(name);
    }

    /** The param as a whole number (a decimal such as "12.0" is cut), or def when it is missing or not a number. */
    public int intParam(String name, int def) {
        try {
            return (int) Double.parseDouble(param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }

    public List<Part> files(String name) {
        List<Part> list = files.get(name);
        return list == null ? Collections.<Part>emptyList() : list;
    }

    void addFile(String name, Part part) {
        List<Part> list = files.get(name);
        if (list == null) {
            list = new ArrayList<>();
            files.put(name, list);
        }
        list.add(part);
    }

    /** The mem_id of the signed-in user (routes made with routeSignedIn only). */
    public int memId() {
        return user().get("mem_id").getAsInt();
    }

    /** The seed user whose user_token is this request's user_token param, or null. */
    public JsonObject user() {
        String token = param("user_token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (JsonElement e : server.db().getAsJsonObject("user").getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.has("user_token") && token.equals(u.get("user_token").getAsString())) {
                return u;
            }
        }
        return null;
    }
}
