// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shared plumbing of the SDK: the two server addresses (system properties legacy.ordering.url and
 * legacy.loyalty.url, loopback by default), the HTTP client, JSON, the local broadcasts and the
 * small preference store.
 */
public final class Sdk {
    public static final String DEFAULT_ORDERING_URL = "http://127.0.0.1:8091";
    public static final String DEFAULT_LOYALTY_URL = "http://127.0.0.1:8092";
    public static final String ACTION_PREFIX = "com.seltatix.NomNomCoreSDK.";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final String PREFS = "nomnom_core_sdk";

    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();

    private static volatile Context context;
    private static volatile OkHttpClient client;

    private Sdk() {}

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    public static Context context() {
        return context;
    }

    public static void setHttpClient(OkHttpClient c) {
        if (c != null) {
            client = c;
        }
    }

    private static OkHttpClient client() {
        OkHttpClient c = client;
        if (c == null) {
            c = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
            client = c;
        }
        return c;
    }

    public static String orderingUrl() {
        return trim(System.getProperty("legacy.ordering.url", DEFAULT_ORDERING_URL));
    }

    public static String loyaltyUrl() {
        return trim(System.getProperty("legacy.loyalty.url", DEFAULT_LOYALTY_URL));
    }

    private static String trim(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Calls the ordering API; a failure reply becomes a NomNomException with the server's message. */
    public static JsonElement ordering(String method, String path, Object body, String token) throws NomNomException {
        try {
            Reply r = call(method, orderingUrl() + path, body, token);
            if (r.code == 401 && token != null) {
                announce(com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent.AuthFailure);
            }
            if (r.code >= 400) {
                throw new NomNomException(messageOf(r.body), r.code);
            }
            return r.json();
        } catch (IOException e) {
            throw new NomNomException("The ordering service could not be reached", 0);
        }
    }

    /** Calls the loyalty API; a failure reply becomes a PunchhException built from the error body. */
    public static JsonElement loyalty(String method, String path, Object body, String token) throws PunchhException {
        try {
            Reply r = call(method, loyaltyUrl() + path, body, token);
            if (r.code == 401 && token != null) {
                announce(com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent.AuthFailure);
            }
            if (r.code >= 400) {
                throw new PunchhException(r.body, r.code);
            }
            return r.json();
        } catch (IOException e) {
            throw new PunchhException("The loyalty service could not be reached", 0);
        }
    }

    private static Reply call(String method, String url, Object body, String token) throws IOException {
        Request.Builder b = new Request.Builder().url(url).header("Accept", "application/json");
        if (token != null) {
            b.header("Authorization", "Bearer " + token);
        }
        RequestBody rb = null;
        if (body != null) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            rb = RequestBody.create(text, JSON);
        } else if ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method)) {
            rb = RequestBody.create("{}", JSON);
        }
        b.method(method, rb);
        try (Response response = client().newCall(b.build()).execute()) {
            ResponseBody rbody = response.body();
            return new Reply(response.code(), rbody == null ? "" : rbody.string());
        }
    }

    private static String messageOf(String body) {
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("message")) {
                    return o.get("message").getAsString();
                }
            }
        } catch (RuntimeException ignored) {
            // not JSON: the text itself is the message
        }
        return body == null || body.isEmpty() ? "Request failed" : body;
    }

    private static final class Reply {
        final int code;
        final String body;

        Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }

        JsonElement json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        }
    }

    public static <T> T fromJson(JsonElement e, Class<T> type) {
        return GSON.fromJson(e, type);
    }

    public static <T> T fromJson(JsonElement e, java.lang.reflect.Type type) {
        return GSON.fromJson(e, type);
    }

    /** True when a cached-or-original source (any of the SDK's enums) asks for cached data. */
    public static boolean cached(Enum<?> source) {
        return source != null && source.name().equals("CachedData");
    }

    public static String action(Enum<?> event) {
        return ACTION_PREFIX + event.name();
    }

    /** Announces a change through a local broadcast. */
    public static void announce(String action) {
        Context c = context;
        if (c != null) {
            LocalBroadcastManager.getInstance(c).sendBroadcast(new Intent(action));
        }
    }

    public static void announce(Enum<?> event) {
        announce(action(event));
    }

    public static SharedPreferences prefs() {
        Context c = context;
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String def) {
        SharedPreferences p = prefs();
        return p == null ? MEMORY.getOrDefault(key, def) : p.getString(key, def);
    }

    public static void putString(String key, String value) {
        SharedPreferences p = prefs();
        if (p == null) {
            if (value == null) MEMORY.remove(key); else MEMORY.put(key, value);
        } else {
            p.edit().putString(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean def) {
        String v = getString(key, null);
        return v == null ? def : Boolean.parseBoolean(v);
    }

    public static void putBoolean(String key, boolean value) {
        putString(key, String.valueOf(value));
    }

    private static final java.util.Map<String, String> MEMORY = new java.util.concurrent.ConcurrentHashMap<>();

    public static Date now() {
        return new Date();
    }
}
