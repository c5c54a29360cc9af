// Stand-in for the game SDK library: turns a request bean's JSON into plain request parameters plus the sign-in token (no encryption).
package com.game.sdk.http;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;

import java.util.Map;

public class HttpParamsBuild {

    private final HttpParams httpParams = new HttpParams();

    /**
     * Every top-level field of the JSON object becomes one parameter: plain values as text, nested
     * objects and arrays as their JSON. Null fields are left out. user_token is added when signed in.
     */
    public HttpParamsBuild(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonNull()) {
                continue;
            }
            httpParams.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        String token = LoginControl.getToken();
        if (token != null) {
            httpParams.put("user_token", token);
        }
    }

    /** The same HttpParams each time, so parameters added to it (such as files) are sent too. */
    public HttpParams getHttpParams() {
        return httpParams;
    }

    /** Requests are not encrypted, so there is no key: always "". */
    public String getAuthkey() {
        return "";
    }
}
