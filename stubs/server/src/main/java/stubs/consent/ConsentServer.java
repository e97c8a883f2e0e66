// Stand-in for the OneTrust consent service: GET /v1/consent/signup?Country=CC answers the sign-up consent texts for that country.
package stubs.consent;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.common.Http;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps one consent text set per country and counts how often each was served (GET
 * /v1/consent/stats shows the counts). An unknown country answers 404.
 */
public final class ConsentServer {

    private static final class Texts {
        final String brandName;
        final String smsProgram;
        final boolean secondEmailLine;

        Texts(String brandName, String smsProgram, boolean secondEmailLine) {
            this.brandName = brandName;
            this.smsProgram = smsProgram;
            this.secondEmailLine = secondEmailLine;
        }
    }

    private final Map<String, Texts> byCountry = new LinkedHashMap<>();
    private final Map<String, Integer> served = new LinkedHashMap<>();
    private HttpServer server;

    public ConsentServer() {
        byCountry.put("US", new Texts("our restaurants", "text alerts", false));
        byCountry.put("CA", new Texts("our Canadian restaurants", "SMS alerts", true));
    }

    public String start(int port) throws IOException {
        server = Http.loopback(port);
        server.createContext("/", Http.guarded("consent", this::route));
        server.start();
        return Http.baseUrl(server);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (!ex.getRequestMethod().equals("GET")) {
            Http.json(ex, 405, Http.error("MethodNotAllowed", ex.getRequestMethod()));
            return;
        }
        if (path.equals("/v1/consent/stats")) {
            synchronized (served) {
                Http.json(ex, 200, new LinkedHashMap<>(served));
            }
            return;
        }
        if (!path.equals("/v1/consent/signup")) {
            Http.json(ex, 404, Http.error("NotFound", path));
            return;
        }
        String country = Http.query(ex).get("Country");
        if (country == null || country.isBlank()) {
            Http.json(ex, 400, Http.error("BadRequest", "Country is required"));
            return;
        }
        country = country.toUpperCase(Locale.US);
        Texts t = byCountry.get(country);
        if (t == null) {
            Http.json(ex, 404, Http.error("NotFound", "No consent texts for country " + country));
            return;
        }
        synchronized (served) {
            served.merge(country, 1, Integer::sum);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("smsTermsAndConditions1", "By joining " + t.smsProgram + " you agree to receive recurring automated messages from "
                + t.brandName + " at the number provided.");
        out.put("smsTermsAndConditions2", "Consent is not a condition of purchase. Reply STOP to cancel. Message and data rates may apply.");
        out.put("emailTermsAndConditions1", "Yes, send me offers and news from " + t.brandName + " by email.");
        out.put("emailTermsAndConditions2", t.secondEmailLine ? "You can withdraw your consent at any time." : null);
        Http.json(ex, 200, out);
    }
}
