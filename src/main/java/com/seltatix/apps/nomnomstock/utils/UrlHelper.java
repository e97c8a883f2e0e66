/*
 * Fetches a directions URL with a blocking OkHttp call and reads
 * routes[0].overview_polyline.points from the JSON body. It returns an empty string at each step
 * where the response or a field is absent.
 */
package com.seltatix.apps.nomnomstock.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the route between two points from a directions request: the first route's encoded
 * overview path, or "" when there is none.
 */
public final class UrlHelper {
    /**
     * One client is shared so connections are pooled across calls.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private UrlHelper() {
    }

    public static String fetchRoutePath(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        // execute() blocks until the response arrives, so this must run off the main thread;
        // try-with-resources closes the response on every return.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonArray routes = json.has("routes") ? json.getAsJsonArray("routes") : null;
            if (routes == null || routes.size() == 0) {
                return "";
            }
            JsonObject overview = routes.get(0).getAsJsonObject().getAsJsonObject("overview_polyline");
            return overview != null && overview.has("points") ? overview.get("points").getAsString() : "";
        }
    }
}
