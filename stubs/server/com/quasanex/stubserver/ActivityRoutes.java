// Stand-in for the platform's HTTP server: activity notices and popups, the newcomer task and the new-user coupon (seed activity.json).
package com.quasanex.stubserver;

import com.google.gson.JsonObject;

public class ActivityRoutes implements Routes {

    @Override
    public void register(final StubServer s) {
        s.route("activity/special/placeholderActivity", r -> StubServer.ok(area(s).get("discount_ads")));
        s.route("activity/special/popupActivity", r -> StubServer.ok(area(s).get("popups")));
        s.route("activity/placeholderActivity", r -> StubServer.ok(StubServer.listOf(area(s).getAsJsonArray("notice"))));
        s.routeSignedIn("freshman/startTask", r -> {
            r.user().addProperty("task_started", true);
            return StubServer.ok(new JsonObject());
        });
        s.routeSignedIn("newuser/takeNewUserCoupon", r -> {
            if (r.user().get("new_user_coupon_taken").getAsBoolean()) {
                return StubServer.fail(400, "您已领取过新人福利");
            }
            r.user().addProperty("new_user_coupon_taken", true);
            return StubServer.ok(new JsonObject());
        });
    }

    private static JsonObject area(StubServer s) {
        return s.db().getAsJsonObject("activity");
    }
}
