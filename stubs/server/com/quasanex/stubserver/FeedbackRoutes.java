// Stand-in for the platform's HTTP server: the signed-in user's problem feedback, with uploaded images kept by name and size (seed feedback.json).
package com.quasanex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class FeedbackRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.routeSignedIn("feedback/add", r -> {
            if (r.param("content") == null || r.param("content").trim().isEmpty()) {
                return StubServer.fail(400, "请输入反馈内容");
            }
            JsonArray images = new JsonArray();
            for (Request.Part part : r.files("image[]")) {
                JsonObject image = new JsonObject();
                image.addProperty("name", part.fileName);
                image.addProperty("size", part.bytes.length);
                images.add(image);
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", StubServer.nextId(feedbacks(s)));
            f.addProperty("mem_id", r.memId());
            f.addProperty("type", r.intParam("type", 0));
            f.addProperty("content", r.param("content"));
            f.addProperty("mobile", r.param("mobile"));
            f.add("images", images);
            f.addProperty("create_time", System.currentTimeMillis() / 1000);
            f.addProperty("reply", "");
            feedbacks(s).add(f);
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            data.add("feedbackId", f.get("id"));
            return StubServer.ok(data);
        });
        s.routeSignedIn("feedback/list", r -> StubServer.ok(StubServer.listOf(StubServer.filter(feedbacks(s), "mem_id", String.valueOf(r.memId())))));
        s.routeSignedIn("feedback/delete", r -> {
            JsonObject f = StubServer.find(feedbacks(s), "id", String.valueOf(r.intParam("id", 0)));
            if (f == null || f.get("mem_id").getAsInt() != r.memId()) {
                return StubServer.fail(400, "反馈不存在");
            }
            feedbacks(s).remove(f);
            JsonObject data = new JsonObject();
            data.addProperty("status", 1);
            return StubServer.ok(data);
        });
    }

    private static JsonArray feedbacks(StubServer s) {
        return s.db().getAsJsonObject("feedback").getAsJsonArray("feedbacks");
    }
}
