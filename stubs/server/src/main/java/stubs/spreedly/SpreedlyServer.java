// Stand-in for the Spreedly card tokenizer: POST payment_methods.json checks the card and answers a token for it.
package stubs.spreedly;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.common.Http;

import java.io.IOException;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accepts {"payment_method":{"credit_card":{full_name, number, month, year, verification_value}},
 * "environment_key":...} at /payment_methods.json (also under /v1/). A valid card answers 201
 * {"transaction":{"succeeded":true,"payment_method":{"token":"tok_BRAND_LAST4_RANDOM"}}}; an invalid
 * one answers 422 {"errors":[{attribute,key,message}]}. Tokens are kept; GET /v1/payment_methods/TOKEN.json
 * shows what a token stands for (brand, last four digits, holder, expiry); so does {@link #card} for the ordering
 * stand-in of the same process, which saves a card on file by its token.
 */
public final class SpreedlyServer {

    /**
     * Cards are kept only in this static in-memory map, shared by every instance in the process
     * and lost when it exits; the real service keeps retained payment methods in its vault.
     */
    private static final Map<String, Map<String, Object>> tokens = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    /** What TOKEN stands for (token, card_type, last_four_digits, full_name, month, year), or null. */
    public static Map<String, Object> card(String token) {
        synchronized (tokens) {
            return tokens.get(token);
        }
    }

    public String start(int port) throws IOException {
        server = Http.loopback(port);
        server.createContext("/", Http.guarded("spreedly", this::route));
        server.start();
        return Http.baseUrl(server);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (ex.getRequestMethod().equals("POST") && (path.equals("/payment_methods.json") || path.equals("/v1/payment_methods.json"))) {
            create(ex);
            return;
        }
        if (ex.getRequestMethod().equals("GET") && path.startsWith("/v1/payment_methods/") && path.endsWith(".json")) {
            String token = path.substring("/v1/payment_methods/".length(), path.length() - ".json".length());
            Map<String, Object> pm;
            synchronized (tokens) {
                pm = tokens.get(token);
            }
            if (pm == null) {
                Http.json(ex, 404, Map.of("errors", List.of(err("token", "errors.payment_method_not_found", "Unable to find the specified payment method."))));
            } else {
                Http.json(ex, 200, Map.of("payment_method", pm));
            }
            return;
        }
        Http.json(ex, 404, Http.error("NotFound", path));
    }

    private static Map<String, Object> err(String attribute, String key, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("attribute", attribute);
        m.put("key", key);
        m.put("message", message);
        return m;
    }

    @SuppressWarnings("unchecked")
    private void create(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        List<Object> errors = new ArrayList<>();
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String envKey = Http.str(body, "environment_key");
        // Only the presence of a non-blank environment_key or Authorization header is checked, and
        // any value passes, whereas the real service rejects credentials it does not recognise.
        if ((envKey == null || envKey.isBlank()) && (auth == null || auth.isBlank())) {
            Http.json(ex, 401, Map.of("errors", List.of(err("environment_key", "errors.unauthorized", "Unable to authenticate using the given environment_key."))));
            return;
        }
        Map<String, Object> pm = body.get("payment_method") instanceof Map ? (Map<String, Object>) body.get("payment_method") : Map.of();
        Map<String, Object> card = pm.get("credit_card") instanceof Map ? (Map<String, Object>) pm.get("credit_card") : Map.of();
        String name = Http.str(card, "full_name");
        String number = Http.str(card, "number");
        number = number == null ? "" : number.replaceAll("[ -]", "");
        String cvv = Http.str(card, "verification_value");
        int month = (int) Http.num(card, "month", 0);
        int year = (int) Http.num(card, "year", 0);
        if (year > 0 && year < 100) year += 2000;
        if (name == null || name.isBlank()) errors.add(err("full_name", "errors.blank", "Full name can't be blank"));
        if (!number.matches("[0-9]{12,19}") || !luhn(number)) errors.add(err("number", "errors.invalid", "Number is invalid"));
        if (cvv == null || !cvv.matches("[0-9]{3,4}")) errors.add(err("verification_value", "errors.invalid", "Verification value is invalid"));
        if (month < 1 || month > 12) {
            errors.add(err("month", "errors.invalid", "Month is invalid"));
        } else if (year < 2000 || YearMonth.of(year, month).isBefore(YearMonth.now())) {
            errors.add(err("year", "errors.expired", "Year is expired"));
        }
        if (!errors.isEmpty()) {
            Http.json(ex, 422, Map.of("errors", errors));
            return;
        }
        String brand = brand(number);
        String last4 = number.substring(number.length() - 4);
        // The token openly carries the card brand and last four digits, while real Spreedly tokens
        // are opaque strings that reveal nothing about the card.
        String token = "tok_" + brand + "_" + last4 + "_" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("token", token);
        stored.put("card_type", brand);
        stored.put("last_four_digits", last4);
        stored.put("full_name", name);
        stored.put("month", month);
        stored.put("year", year);
        synchronized (tokens) {
            tokens.put(token, stored);
        }
        Map<String, Object> paymentMethod = new LinkedHashMap<>(stored);
        Map<String, Object> tx = new LinkedHashMap<>();
        tx.put("succeeded", true);
        tx.put("payment_method", paymentMethod);
        Http.json(ex, 201, Map.of("transaction", tx));
    }

    private static boolean luhn(String n) {
        int sum = 0;
        boolean dbl = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    private static String brand(String n) {
        if (n.startsWith("4")) return "Visa";
        if (n.matches("^(5[1-5]|2[2-7]).*")) return "Mastercard";
        if (n.matches("^3[47].*")) return "Amex";
        if (n.matches("^6(011|5).*")) return "Discover";
        return "Card";
    }
}
