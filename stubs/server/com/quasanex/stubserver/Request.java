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
    public final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<Part>> files = new LinkedHashMap<>();
    private final StubServer server;

    Request(StubServer server, String method) {
        this.server = server;
        this.method = method;
    }

    public String param(String name) {
        return params.get(name);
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
