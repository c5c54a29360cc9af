// Stand-in for the platform's HTTP server: answers the app's endpoints on 127.0.0.1 from seed data (stubs/server/data) kept in memory.
package com.quasanex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** Seed areas: stubs/server/data/<area>.json, in db() under <area>. */
    static final List<String> AREAS = Arrays.asList("user", "game", "activity", "news", "deal", "vip", "feedback", "score", "page");

    /** The routes, one class per area. */
    static final List<Routes> ROUTES = Arrays.<Routes>asList(new UserRoutes(), new GameRoutes(), new ActivityRoutes(),
            new NewsRoutes(), new DealRoutes(), new VipRoutes(), new FeedbackRoutes(), new ScoreRoutes(), new PageRoutes());

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Routes.Handler> handlers = new HashMap<>();
    private final JsonObject db = new JsonObject();
    /** Uploaded pictures by path ("img/..."); other "img/" paths answer one plain 8x8 PNG. */
    private final Map<String, byte[]> pictures = new HashMap<>();
    private HttpServer http;

    public static StubServer start(int port) throws IOException {
        final StubServer s = new StubServer();
        for (String area : AREAS) {
            try (InputStream in = StubServer.class.getResourceAsStream("/server/" + area + ".json")) {
                s.db.add(area, JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        }
        for (Routes r : ROUTES) {
            r.register(s);
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The in-memory data: one member per area, as loaded from its seed file and changed by writes. */
    public JsonObject db() {
        return db;
    }

    /** A path ending in "/" also answers every path under it (e.g. "news/webdetail/" answers "news/webdetail/7"). */
    public void route(String path, Routes.Handler handler) {
        handlers.put(path, handler);
    }

    /** A route that needs sign-in: without a user it answers 1002. */
    public void routeSignedIn(String path, final Routes.Handler handler) {
        route(path, new Routes.Handler() {
            @Override
            public String handle(Request r) {
                return r.user() == null ? fail(1002, "请先登录") : handler.handle(r);
            }
        });
    }

    public static String ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    /** One page of a list by the page (from 1) and offset (page size) params: {"count": all records, "list": the page}. */
    public static JsonObject page(JsonArray all, Request r, int defaultOffset) {
        int size = r.intParam("offset", defaultOffset);
        size = size > 0 ? size : defaultOffset;
        int from = (r.intParam("page", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", all.size());
        o.add("list", list);
        return o;
    }

    /** {"list": list}, the shape most list replies have. */
    public static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The record of the list whose member key has this value (compared as text), or null. */
    public static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The records of the list whose member key has this value (compared as text), in order; all of them when value is null. */
    public static JsonArray filter(JsonArray list, String key, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || o.has(key) && o.get(key).getAsString().equals(value)) {
                found.add(o);
            }
        }
        return found;
    }

    /** Whether the list of numbers holds this one. */
    public static boolean has(JsonArray list, int value) {
        for (JsonElement e : list) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    /** The next free id of the list: its largest "id" plus one. */
    public static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        }
        return max + 1;
    }

    /** Keeps an uploaded picture, then answered at GET /<path>. */
    public void putPicture(String path, byte[] bytes) {
        pictures.put(path, bytes);
    }

    private static byte[] plainPng() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_BYTE_GRAY), "png", out);
        return out.toByteArray();
    }

    public static String fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return GSON.toJson(o);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Routes.Handler handler = handlers.get(path);
        if (handler == null) {
            for (Map.Entry<String, Routes.Handler> e : handlers.entrySet()) {
                if (e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    handler = e.getValue();
                }
            }
        }
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if (path.startsWith("img/")) {
            byte[] picture = pictures.containsKey(path) ? pictures.get(path) : plainPng();
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, picture.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(picture);
            }
            return;
        } else if (handler == null) {
            status = 404;
            type = "text/plain; charset=utf-8";
            body = "404 Not Found";
        } else {
            Request r = read(ex, path);
            try {
                synchronized (this) {
                    body = handler.handle(r);
                }
                if (body.startsWith("<")) {
                    type = "text/html; charset=utf-8";
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                type = "text/plain; charset=utf-8";
                body = e.toString();
            }
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Request read(HttpExchange ex, String path) throws IOException {
        Request r = new Request(this, ex.getRequestMethod(), path);
        form(ex.getRequestURI().getRawQuery(), r);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            multipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r);
        }
        return r;
    }

    private static void form(String text, Request r) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            r.params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, byte[] delimiter, Request r) {
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0) {
                return;
            }
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, head + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                r.addFile(name, new Request.Part(fileName, content));
            } else {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        for (int i = from; i <= data.length - part.length; i++) {
            int j = 0;
            while (j < part.length && data[i + j] == part[j]) {
                j++;
            }
            if (j == part.length) {
                return i;
            }
        }
        return -1;
    }
}
