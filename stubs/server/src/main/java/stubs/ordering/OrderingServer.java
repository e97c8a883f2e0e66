// Stand-in for the ordering API server: GraphQL at /graphql plus its REST calls (auth, refresh, receipt, gift card), loopback only.
package stubs.ordering;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.common.Http;
import stubs.graphql.GqlExecutor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Routes:
 * <pre>
 *   POST /graphql                      Apollo requests {"operationName","variables","query"} (also accepted at / )
 *   POST /v1/auth/login                {"email","password","emailCode"?}  email sign-in with the email-code challenge
 *   POST /v1/auth/login/code           {"email"}                        sends (re-issues) the email code
 *   POST /v1/auth/social               {"provider","accessToken","csrf"?} provider sign-in
 *   POST /v1/auth/password-reset       {"email"}                        starts a password reset
 *   POST /v1/auth/refresh              {"refreshToken"} + X-Bff-Token    new bffToken and refreshToken
 *   POST /v1/loyalty/receipt           {"barcode","manualEntry","loyaltyAccessToken"}
 *   POST /v1/GiftCard/balance/{cartId} {"cardnumber","pin","billingSchemeId"}
 *   GET  /test/mfa-code?email=...      test only: the pending email code for that address
 * </pre>
 * The sign-in challenge: a login without emailCode (or with a wrong one) answers 401 with a body
 * naming CodeIssued (a new code was made; it is printed as "[ordering] MFA code for EMAIL: CODE"
 * and readable at /test/mfa-code) or CodeInvalid. Setting stub.ordering.mfa=off skips the code.
 * A GraphQL request whose X-Bff-Token no session holds is answered with the error
 * AuthenticationFailure (the app then renews its tokens through /v1/auth/refresh); with
 * stub.ordering.bffTtlMs set, a BFF token also expires that long after its first use.
 */
public final class OrderingServer {

    private final OrderingState state;
    private final GqlExecutor graphQl;
    private final boolean mfa;
    /** How long a BFF token lasts from its first use (stub.ordering.bffTtlMs); 0: no end. */
    private final long bffTtlMs = Long.getLong("stub.ordering.bffTtlMs", 0L);
    /** When each BFF token was first offered (under the state's lock). */
    private final Map<String, Long> bffFirstUse = new java.util.HashMap<>();
    private HttpServer server;

    public OrderingServer(OrderingState state) {
        this.state = state;
        this.graphQl = new OrderingGraphQl(state).executor();
        this.mfa = !"off".equalsIgnoreCase(System.getProperty("stub.ordering.mfa", "on"));
    }

    public OrderingState state() {
        return state;
    }

    public String start(int port) throws IOException {
        server = Http.loopback(port);
        server.createContext("/", Http.guarded("ordering", this::route));
        server.start();
        return Http.baseUrl(server);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    static String s(Map<String, ?> a, String k) {
        return Http.str(a, k);
    }

    private static String first(Map<String, Object> body, String... keys) {
        for (String k : keys) {
            String v = s(body, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        if (path.endsWith("/graphql") || path.equals("/")) {
            graphQl(ex);
            return;
        }
        if (method.equals("GET") && path.equals("/test/mfa-code")) {
            String email = Http.query(ex).get("email");
            String code;
            synchronized (state) {
                code = email == null ? null : state.mfaCodes.get(email.toLowerCase());
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("email", email);
            out.put("code", code);
            Http.json(ex, code == null ? 404 : 200, out);
            return;
        }
        if (!method.equals("POST")) {
            Http.json(ex, 405, Http.error("MethodNotAllowed", method + " " + path));
            return;
        }
        switch (path) {
            case "/v1/auth/login": login(ex); return;
            case "/v1/auth/login/code": sendCode(ex); return;
            case "/v1/auth/social": social(ex); return;
            case "/v1/auth/password-reset": passwordReset(ex); return;
            case "/v1/auth/refresh": refresh(ex); return;
            case "/v1/loyalty/receipt": receipt(ex); return;
            default:
                if (path.startsWith("/v1/GiftCard/balance/")) {
                    giftCard(ex, path.substring("/v1/GiftCard/balance/".length()));
                    return;
                }
                Http.json(ex, 404, Http.error("NotFound", path));
        }
    }

    @SuppressWarnings("unchecked")
    private void graphQl(HttpExchange ex) throws IOException {
        Map<String, Object> body;
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> q = Http.query(ex);
            body = new LinkedHashMap<>(q);
            if (q.get("variables") != null) body.put("variables", Http.GSON.fromJson(q.get("variables"), Map.class));
        } else {
            body = Http.jsonBody(ex);
        }
        String query = s(body, "query");
        String opName = s(body, "operationName");
        if (opName == null) opName = ex.getRequestHeaders().getFirst("X-APOLLO-OPERATION-NAME");
        Map<String, Object> vars = body.get("variables") instanceof Map ? (Map<String, Object>) body.get("variables") : null;
        Map<String, Object> reply;
        if (query == null) {
            reply = new LinkedHashMap<>();
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("message", "PersistedQueryNotFound");
            reply.put("errors", java.util.List.of(err));
        } else {
            // The session's BFF token (X-Bff-Token): one that no session holds (renewed through
            // v1/auth/refresh, or never issued) is refused with AuthenticationFailure; a request
            // without one, or with an empty one, is answered as a guest's.
            String bff = ex.getRequestHeaders().getFirst("X-Bff-Token");
            // Lazy fields (arguments, nested lists) read state while the reply is shaped, so the
            // whole request runs under the state's lock.
            synchronized (state) {
                if (bff != null && !bff.isEmpty() && !liveBffToken(bff)) {
                    System.err.println("[ordering] " + opName + ": BFF token refused (expired or unknown)");
                    reply = new LinkedHashMap<>();
                    Map<String, Object> err = new LinkedHashMap<>();
                    err.put("message", "AuthenticationFailure");
                    err.put("extensions", Map.of("code", "AuthenticationFailure"));
                    reply.put("errors", java.util.List.of(err));
                } else {
                    state.callerDeviceId = ex.getRequestHeaders().getFirst("X-Device-Id");
                    state.callerSessionId = ex.getRequestHeaders().getFirst("x-bff-tracing-session-id");
                    reply = graphQl.execute(query, opName, vars);
                }
            }
        }
        Http.json(ex, 200, reply);
    }

    /**
     * Whether a session holds this BFF token and it has not expired: with stub.ordering.bffTtlMs set,
     * a token lasts that long from its first use (the caller holds the state's lock).
     */
    private boolean liveBffToken(String bff) {
        for (OrderingState.Session s : state.sessions.values()) {
            if (!bff.equals(s.bffToken)) continue;
            if (bffTtlMs <= 0) return true;
            long firstUse = bffFirstUse.computeIfAbsent(bff, k -> System.currentTimeMillis());
            return System.currentTimeMillis() - firstUse < bffTtlMs;
        }
        return false;
    }

    private Map<String, Object> signInResponse(OrderingState.User u, OrderingState.Session s, boolean fbNew, boolean googleNew) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("bffToken", s.bffToken);
        out.put("refreshToken", s.refreshToken);
        out.put("checkoutAccessToken", s.checkoutAccessToken);
        out.put("loyaltyAuthenticationToken", s.loyaltyAuthenticationToken);
        out.put("loyaltyAccessToken", s.loyaltyAccessToken);
        out.put("bfcMember", u.marketingEmails);
        out.put("externalId", u.externalId);
        out.put("basketClearedOnLogin", false);
        out.put("facebookSignup", fbNew);
        out.put("googleSignup", googleNew);
        return out;
    }

    private String issueCode(OrderingState.User u) {
        String code = state.sixDigits();
        state.mfaCodes.put(u.email.toLowerCase(), code);
        System.err.println("[ordering] MFA code for " + u.email + ": " + code);
        return code;
    }

    private void login(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String email = first(body, "email", "emailAddress", "username");
        String password = first(body, "password");
        String code = first(body, "emailCode", "code", "mfaCode");
        if (code == null) code = ex.getRequestHeaders().getFirst("mfa-challenge-answer");
        int status;
        Map<String, Object> out;
        synchronized (state) {
            OrderingState.User u = state.userByEmail(email);
            if (u == null || u.password == null || !u.password.equals(password)) {
                status = 401;
                out = Http.error("InvalidCredentials", "The email or password is wrong");
            } else if (mfa && code == null) {
                issueCode(u);
                status = 401;
                out = Http.error("CodeIssued", "We sent a code to " + u.email);
            } else if (mfa && !code.equals(state.mfaCodes.get(u.email.toLowerCase()))) {
                status = 401;
                out = Http.error("CodeInvalid", "The code is wrong or has expired");
            } else {
                state.mfaCodes.remove(u.email.toLowerCase());
                status = 200;
                out = signInResponse(u, state.newSession(u), false, false);
            }
        }
        Http.json(ex, status, out);
    }

    private void sendCode(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String email = first(body, "email", "emailAddress", "emailId");
        synchronized (state) {
            OrderingState.User u = state.userByEmail(email);
            if (u == null) {
                Http.json(ex, 404, Http.error("InvalidAccountDetails", "No account for " + email));
                return;
            }
            issueCode(u);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("codeIssued", true);
        out.put("email", email);
        Http.json(ex, 200, out);
    }

    private void social(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String provider = first(body, "provider");
        String token = first(body, "accessToken", "token", "idToken");
        if (provider == null || token == null) {
            Http.json(ex, 400, Http.error("InvalidCredentials", "provider and accessToken are required"));
            return;
        }
        String subject = provider.toLowerCase() + ":" + token;
        Map<String, Object> out;
        synchronized (state) {
            OrderingState.User u = null;
            for (OrderingState.User x : state.users.values()) if (subject.equals(x.googleSubject)) u = x;
            boolean created = u == null;
            if (created) {
                String email = token.contains("@") ? token : provider.toLowerCase() + "-" + Math.abs(subject.hashCode()) + "@users.invalid";
                u = state.userByEmail(email);
                if (u == null) {
                    u = state.newUser(email, null, "", "");
                    u.terms = false; // a provider's new account accepts the terms when it completes its profile
                }
                u.googleSubject = subject;
            }
            out = signInResponse(u, state.newSession(u), created && provider.equalsIgnoreCase("facebook"),
                    created && provider.equalsIgnoreCase("google"));
        }
        Http.json(ex, 200, out);
    }

    private void passwordReset(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String email = first(body, "email", "emailAddress");
        boolean known;
        synchronized (state) {
            OrderingState.User u = state.userByEmail(email);
            known = u != null;
            if (known) {
                String code = state.token().substring(0, 12);
                state.passwordResets.put(code, u.id);
                System.err.println("[ordering] password reset for " + u.email + ": reset code " + code);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", known);
        out.put("message", known ? "Check your email for a reset link" : "No account for " + email);
        Http.json(ex, known ? 200 : 404, out);
    }

    private void refresh(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String token = s(body, "refreshToken");
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (state) {
            OrderingState.Session s = token == null ? null : state.sessions.remove(token);
            if (s == null) {
                Http.json(ex, 401, Http.error("InvalidRefreshToken", "Sign in again"));
                return;
            }
            s.bffToken = "bff-" + state.token();
            s.refreshToken = "rt-" + state.token();
            state.sessions.put(s.refreshToken, s);
            out.put("bffToken", s.bffToken);
            out.put("refreshToken", s.refreshToken);
            System.err.println("[ordering] tokens renewed for user " + s.userId);
        }
        Http.json(ex, 200, out);
    }

    private void receipt(HttpExchange ex) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        String barcode = s(body, "barcode");
        String token = s(body, "loyaltyAccessToken");
        Map<String, Object> out = new LinkedHashMap<>();
        int status;
        synchronized (state) {
            OrderingState.User u = state.userByToken(token);
            String code = barcode == null ? null : barcode.replaceAll("[^0-9A-Za-z]", "");
            OrderingState.PaperReceipt paper = code == null ? null : state.receipts.get(code);
            OrderingState.Order guestOrder = null;
            if (paper == null && code != null) {
                for (OrderingState.Order o : state.orders.values()) if (code.equals(o.receiptCode)) guestOrder = o;
            }
            if (u == null) {
                status = 401;
                out.put("scanResult", "Unauthorized");
                out.put("pointsEarned", 0);
                out.put("originalErrorMessage", "Sign in to scan receipts");
                out.put("storeNumber", null);
            } else if (paper == null && guestOrder == null) {
                status = 400;
                out.put("scanResult", "InvalidBarcode");
                out.put("pointsEarned", 0);
                out.put("originalErrorMessage", "We could not find receipt " + barcode);
                out.put("storeNumber", null);
            } else if (paper != null && paper.claimedBy != null || guestOrder != null && (guestOrder.receiptClaimed || guestOrder.userId != null)) {
                status = 400;
                out.put("scanResult", "PointsAlreadyEarned");
                out.put("pointsEarned", 0);
                out.put("originalErrorMessage", "This receipt already earned points");
                out.put("storeNumber", paper != null ? paper.storeNumber : state.stores.get(guestOrder.vendorId).storeNo);
            } else {
                double total = paper != null ? paper.total : guestOrder.subtotal - guestOrder.discount;
                long points = (long) Math.floor(total) * OrderingState.POINTS_PER_DOLLAR;
                String store = paper != null ? paper.storeNumber : state.stores.get(guestOrder.vendorId).storeNo;
                if (paper != null) paper.claimedBy = u.id;
                else guestOrder.receiptClaimed = true;
                boolean manual = Http.bool(body, "manualEntry", false);
                state.addPoints(u, points, "Points Earned", (manual ? "Entered" : "Scanned") + " receipt from store " + store);
                status = 200;
                out.put("scanResult", "Success");
                out.put("pointsEarned", points);
                out.put("originalErrorMessage", null);
                out.put("storeNumber", store);
            }
        }
        Http.json(ex, status, out);
    }

    private void giftCard(HttpExchange ex, String cartId) throws IOException {
        Map<String, Object> body = Http.jsonBody(ex);
        Map<String, Object> out = new LinkedHashMap<>();
        int status;
        synchronized (state) {
            OrderingState.Cart cart = state.carts.get(cartId);
            OrderingState.GiftCard card = state.giftCards.get(s(body, "cardnumber"));
            if (cart == null) {
                status = 404;
                out.put("balance", "0.00");
                out.put("success", false);
                out.put("message", "Unknown cart " + cartId);
                out.put("supportsTip", false);
            } else if (card == null || !card.pin.equals(s(body, "pin"))) {
                status = 400;
                out.put("balance", "0.00");
                out.put("success", false);
                out.put("message", "The card number or PIN is wrong");
                out.put("supportsTip", false);
            } else {
                status = 200;
                out.put("balance", String.format(java.util.Locale.US, "%.2f", card.balance));
                out.put("success", true);
                out.put("message", null);
                OrderingState.Store store = state.stores.get(cart.restaurantId);
                out.put("supportsTip", store != null && store.splitPayments);
            }
        }
        Http.json(ex, status, out);
    }
}
