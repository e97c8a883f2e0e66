// Stand-in server plumbing for the legacy app's two vendor APIs: loopback HTTP server, JSON in and out, routing by method and path.
package stubs.legacy;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A loopback JSON server with routes such as "GET /v1/stores/{id}". */
final class LegacyHttp {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request: path parameters, query parameters, JSON body and bearer token. */
    static final class Request {
        final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query = new LinkedHashMap<>();
        final JsonObject body;
        final String token;

        Request(String method, JsonObject body, String token) {
            this.method = method;
            this.body = body;
            this.token = token;
        }

        String param(String name) {
            return params.get(name);
        }

        long longParam(String name) {
            return Long.parseLong(params.get(name));
        }

        String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e instanceof JsonNull ? null : e.getAsString();
        }

        double queryDouble(String name, double def) {
            String v = query.get(name);
            return v == null ? def : Double.parseDouble(v);
        }
    }

    /** A reply: status and JSON. */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An HTML page a handler returns (the legal pages the in-app browser opens). */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** A failure the handler turns into an error reply. */
    static final class Failure extends RuntimeException {
        final int status;
        final JsonElement body;

        Failure(int status, JsonElement body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Request r);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final List<Route> pages = new ArrayList<>();
    private HttpServer server;

    /** Adds a route: "METHOD /path/{name}/...". */
    void on(String spec, Handler handler) {
        String[] parts = spec.split(" ", 2);
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(parts[1]);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        routes.add(new Route(parts[0], Pattern.compile(regex.toString()), names, handler));
    }

    /** Adds a GET route that answers with an HTML Page: "/path/{name}". */
    void page(String path, Handler handler) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuffer regex = new StringBuffer();
        while (m.find()) {
            names.add(m.group(1));
            m.appendReplacement(regex, "([^/]+)");
        }
        m.appendTail(regex);
        pages.add(new Route("GET", Pattern.compile(regex.toString()), names, handler));
    }

    int start(int port, String name) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", exchange -> serve(exchange, name));
        server.start();
        return server.getAddress().getPort();
    }

    String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
        }
    }

    private void serve(HttpExchange exchange, String name) throws IOException {
        Reply reply;
        try {
            Object page = dispatchPage(exchange);
            if (page instanceof Page) {
                byte[] out = ((Page) page).html.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
                return;
            }
            reply = dispatch(exchange);
        } catch (Failure f) {
            reply = new Reply(f.status, f.body);
        } catch (RuntimeException e) {
            reply = new Reply(400, message("Bad request: " + e.getMessage()));
        }
        byte[] out = reply.body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The page of a GET route that answers with a Page, else null (the JSON routes answer in dispatch). */
    private Object dispatchPage(HttpExchange exchange) {
        if (!"GET".equals(exchange.getRequestMethod())) {
            return null;
        }
        String path = exchange.getRequestURI().getPath();
        for (Route route : pages) {
            Matcher m = route.pattern.matcher(path);
            if (m.matches()) {
                Request r = new Request("GET", new JsonObject(), null);
                for (int i = 0; i < route.names.size(); i++) {
                    r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                return route.handler.handle(r);
            }
        }
        return null;
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] raw;
        try (InputStream in = exchange.getRequestBody()) {
            raw = in.readAllBytes();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equals(method)) {
                continue;
            }
            Request r = new Request(method, body, token);
            for (int i = 0; i < route.names.size(); i++) {
                r.params.put(route.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
            }
            String q = exchange.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        r.query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                                URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                    }
                }
            }
            Object result = route.handler.handle(r);
            return new Reply(200, result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        }
        throw new Failure(pathKnown ? 405 : 404, message((pathKnown ? "Method not allowed: " : "Not found: ") + method + " " + path));
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** Ordering-style error: {"message": text}. */
    static Failure fail(int status, String text) {
        return new Failure(status, message(text));
    }

    /** Loyalty-style error: {"field": ["text"]}. */
    static Failure errors(int status, String field, String text) {
        JsonObject o = new JsonObject();
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        a.add(text);
        o.add(field, a);
        return new Failure(status, o);
    }
}
