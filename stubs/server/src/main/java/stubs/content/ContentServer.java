// Stand-in for the content server: GraphQL "search(query: ...)" requests at POST /api/v1/graphql, answered from ContentStore.
package stubs.content;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.common.Http;
import stubs.graphql.GqlExecutor;

import java.io.IOException;
import java.util.Map;

/**
 * Requests are {"query": "{ search(query: \"+contentType:T +LanguageId:N +live:true\") { ... on T { fields } } }"}.
 * The reply is {"data":{"search":[entries]}} with only the selected fields of each entry.
 */
public final class ContentServer {

    private final ContentStore store = new ContentStore();
    private final GqlExecutor graphQl = new GqlExecutor()
            .root("search", args -> store.search(Http.str(args, "query")));
    private HttpServer server;

    public ContentStore store() {
        return store;
    }

    public String start(int port) throws IOException {
        server = Http.loopback(port);
        server.createContext("/", Http.guarded("content", this::route));
        server.start();
        return Http.baseUrl(server);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/dA/content/") && path.endsWith(".png") && ex.getRequestMethod().equals("GET")) {
            image(ex);
            return;
        }
        if (!path.equals("/api/v1/graphql")) {
            Http.json(ex, 404, Http.error("NotFound", path));
            return;
        }
        if (!ex.getRequestMethod().equals("POST")) {
            Http.json(ex, 405, Http.error("MethodNotAllowed", ex.getRequestMethod()));
            return;
        }
        Map<String, Object> body = Http.jsonBody(ex);
        String query = Http.str(body, "query");
        if (query == null) {
            Http.json(ex, 400, Http.error("BadRequest", "query is required"));
            return;
        }
        Http.json(ex, 200, graphQl.execute(query, null, null));
    }

    /** The entries' image assets (fileAsset.idPath, /dA/content/NAME.png): a plain 64x64 PNG drawn for the asked file. */
    private void image(HttpExchange ex) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(ex.getRequestURI().getPath().hashCode() | 0xFF000000, true));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (java.io.OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
