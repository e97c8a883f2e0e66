// Stand-in for the legacy app's loyalty API: sign-up, log-in, profile, points, rewards, redemptions, messages, transactions, coupons; loopback only.
package stubs.legacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Routes (JSON; the member token comes as "Authorization: Bearer TOKEN"):
 * <pre>
 *   POST   /api/users                  sign-up {"emailAddress","password","firstName",...}  -> {"access_token","user"}
 *   POST   /api/sessions               log-in {"email","password"}                          -> {"access_token","user"}
 *   POST   /api/sessions/facebook      Facebook sign-in {"accessToken","userId"}: a new account for an unknown
 *                                      Facebook user (USERID@fb.punchh.com, no phone yet)    -> {"access_token","user"}
 *   DELETE /api/sessions               log-out
 *   GET|PUT /api/users/me; PUT /api/users/me/password {"currentPassword","password"}
 *   POST   /api/users/forgot_password {"email"}; POST /api/users/me/verification; GET /api/users/migration?email=
 *   GET    /api/account (points), /api/tiers, /api/rewards, /api/redeemables (a guest's too), /api/transactions, /api/messages,
 *          /api/news
 *   POST   /api/redeemables/{id}/purchase   points for a reward
 *   POST   /api/redemptions {"rewardId","storeId"?}   a code for a reward, which is used up
 *   POST   /api/messages/{id}/read; POST /api/read_status; DELETE /api/news/{id}
 *   POST   /api/coupons {"code"}; POST /api/feedback {"message","rating"} (a guest's too)
 * </pre>
 * Seed: the member sam@example.com / Blizzard12 with 1,250 points.
 * Errors are {"field": ["text", ...]} with a 4xx status (a wrong password: 401 {"base":["Incorrect email or password."]}).
 */
public final class LegacyLoyaltyServer {
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ssZ";

    static final class Reward {
        long rewardId; String name, description, imageUrl, metaData, availableFrom, expiresOn, readAt, externalReference, reference, rewardProperties;
        String campaignType = "Loyalty"; boolean forAllOrders = true, forInStores, forOnlineOrderOnly;
    }
    static final class Redeemable {
        int redeemableId; String name, description, metaData, redeemableImageUrl; int pointsRequiredToRedeem;
        boolean forAllOrders = true, forInStores, forOnlineOrderOnly;
    }
    static final class Redemption { long redemptionId; String code, expiringAt; }
    static final class Card { String cardNumber; }
    static final class Transaction { long id; String date, eventType; double eventAmount; int storeNumber; Card card; }
    static final class Cta { String label, link, type, ctaType; }
    static final class Hero { String url; }
    static final class Message {
        String messageId, title, body, createdAt, launchTime, takeDownTime, deletedAt; Hero heroContent; List<Cta> ctas = new ArrayList<>();
        List<String> tags = new ArrayList<>(); int chainProductId; transient boolean read;
    }
    static final class News { long id; String message, createdAt; }
    static final class Tier { String name, description; int minimumPoints; }
    static final class Member {
        String userId, firstName, lastName, emailAddress, secondaryEmailAddress, contactNumber, birthday, zipCode, qrCode, referralCode,
            inviteCode, imageUrl, facebookImageUrl, favouriteLocations, basketId;
        boolean emailSubscription, pushNotificationSubscription, termsAndConditions, facebookUser, emailVerified;
        Map<String, String> surveyAnswers = new LinkedHashMap<>();
        transient String passwordHash, salt, facebookId; transient double points; transient int visits;
        transient final List<Reward> rewards = new ArrayList<>(); transient final List<Transaction> transactions = new ArrayList<>();
        transient final List<Message> messages = new ArrayList<>(); transient final List<News> news = new ArrayList<>();
        transient final Set<String> couponsUsed = new HashSet<>(); transient int resetRequests;
    }

    private final Map<String, Member> members = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<Redeemable> catalogue = new ArrayList<>();
    private final List<Tier> tiers = new ArrayList<>();
    private final Map<String, Integer> coupons = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(5000);
    private final SecureRandom random = new SecureRandom();
    private final LegacyHttp http = new LegacyHttp();

    public LegacyLoyaltyServer() {
        seed();
        routes();
    }

    /** Binds 127.0.0.1 at the port (0: a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        return http.start(port, "legacy-loyalty");
    }

    /** Base URL, ending in "/". */
    public String url() {
        return http.url();
    }

    public void stop() {
        http.stop();
    }

    private void seed() {
        redeemable(1, "Free Small Cone", 200);
        redeemable(2, "Free Fries", 300);
        redeemable(3, "Free Sundae", 500);
        redeemable(4, "Free Cheeseburger", 800);
        tier("Member", "Earn 10 points for every dollar.", 0);
        tier("Gold", "Earn 12 points for every dollar and a birthday treat.", 1500);
        coupons.put("SWEEPS2026", 100);
        coupons.put("WELCOME50", 50);
        // a member with 1,250 points: sam@example.com / Blizzard12
        Member sam = new Member();
        sam.emailAddress = "sam@example.com";
        sam.firstName = "Sam";
        sam.lastName = "Fan";
        sam.contactNumber = "6125550143";
        sam.salt = UUID.randomUUID().toString();
        sam.passwordHash = hash(sam.salt, "Blizzard12");
        sam.points = 1250;
        join(sam);
    }

    private void redeemable(int id, String name, int points) {
        Redeemable r = new Redeemable();
        r.redeemableId = id;
        r.name = name;
        r.description = name + " with any purchase.";
        r.pointsRequiredToRedeem = points;
        catalogue.add(r);
    }

    private void tier(String name, String description, int min) {
        Tier t = new Tier();
        t.name = name;
        t.description = description;
        t.minimumPoints = min;
        tiers.add(t);
    }

    static String date(Date d) {
        return new java.text.SimpleDateFormat(DATE, Locale.US).format(d);
    }

    static Date parse(String text) {
        try {
            return new java.text.SimpleDateFormat(DATE, Locale.US).parse(text);
        } catch (java.text.ParseException e) {
            throw LegacyHttp.errors(400, "base", "Bad date " + text);
        }
    }

    static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        return date(c.getTime());
    }

    private String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(md.digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void routes() {
        http.on("POST /api/users", this::signUp);
        http.on("POST /api/sessions", this::logIn);
        http.on("POST /api/sessions/facebook", this::facebook);
        http.on("DELETE /api/sessions", this::logOut);
        http.on("GET /api/users/me", r -> member(r));
        http.on("PUT /api/users/me", this::updateProfile);
        http.on("PUT /api/users/me/password", this::changePassword);
        http.on("POST /api/users/forgot_password", this::forgotPassword);
        http.on("POST /api/users/me/verification", r -> {
            member(r);
            return new JsonObject();
        });
        http.on("GET /api/users/migration", this::migration);
        http.on("GET /api/account", this::account);
        http.on("GET /api/tiers", r -> tiers);
        http.on("GET /api/rewards", this::rewards);
        http.on("GET /api/redeemables", r -> catalogue);
        http.on("POST /api/redeemables/{id}/purchase", this::purchase);
        http.on("POST /api/redemptions", this::redeem);
        http.on("GET /api/transactions", r -> member(r).transactions);
        http.on("GET /api/messages", r -> member(r).messages);
        http.on("POST /api/messages/{id}/read", this::readMessage);
        http.on("POST /api/read_status", this::readStatus);
        http.on("GET /api/news", r -> member(r).news);
        http.on("DELETE /api/news/{id}", this::removeNews);
        http.on("POST /api/coupons", this::coupon);
        http.on("POST /api/feedback", this::feedback);
    }

    private synchronized Member member(LegacyHttp.Request r) {
        String email = r.token == null ? null : tokens.get(r.token);
        if (email == null) throw LegacyHttp.errors(401, "base", "Please log in again.");
        return members.get(email);
    }

    private synchronized JsonObject session(Member m) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, m.emailAddress);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.add("user", LegacyHttp.GSON.toJsonTree(m));
        return o;
    }

    private synchronized Object signUp(LegacyHttp.Request r) {
        String email = r.str("emailAddress");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw LegacyHttp.errors(422, "email", "Email is not valid.");
        email = email.toLowerCase(Locale.US);
        if (members.containsKey(email)) throw LegacyHttp.errors(422, "email", "Email has already been taken.");
        String password = r.str("password");
        if (password == null || password.length() < 8) throw LegacyHttp.errors(422, "password", "Password is too short (minimum is 8 characters).");
        if (r.str("firstName") == null || r.str("firstName").trim().isEmpty()) throw LegacyHttp.errors(422, "first_name", "First name can't be blank.");
        Member m = LegacyHttp.GSON.fromJson(r.body, Member.class);
        m.emailAddress = email;
        m.facebookUser = false;
        m.salt = UUID.randomUUID().toString();
        m.passwordHash = hash(m.salt, password);
        return session(join(m));
    }

    /** Gives a new member an id, codes and the welcome reward, message and news, and credits the inviter. */
    private Member join(Member m) {
        m.userId = String.valueOf(ids.incrementAndGet());
        m.qrCode = "M" + m.userId + Long.toString(Math.abs(random.nextLong()) % 1000000);
        String letters = m.firstName.replaceAll("[^A-Za-z]", "").toUpperCase(Locale.US);
        m.referralCode = letters.substring(0, Math.min(6, letters.length())) + m.userId;
        m.emailVerified = false;
        if (m.surveyAnswers == null) m.surveyAnswers = new LinkedHashMap<>();
        grant(m, "Welcome Treat", "A free small cone for joining.", 30);
        Message welcome = new Message();
        welcome.messageId = String.valueOf(ids.incrementAndGet());
        welcome.title = "Welcome, " + m.firstName + "!";
        welcome.body = "Your welcome reward is waiting in Rewards.";
        welcome.createdAt = date(new Date());
        welcome.deletedAt = inDays(30);
        welcome.takeDownTime = welcome.deletedAt;
        m.messages.add(welcome);
        News n = new News();
        n.id = ids.incrementAndGet();
        n.message = "You joined the rewards program.";
        n.createdAt = date(new Date());
        m.news.add(n);
        if (m.inviteCode != null && !m.inviteCode.isEmpty()) {
            for (Member other : members.values()) {
                if (m.inviteCode.equalsIgnoreCase(other.referralCode)) {
                    grant(other, "Referral Reward", "Thanks for inviting " + m.firstName + ".", 30);
                }
            }
        }
        members.put(m.emailAddress, m);
        return m;
    }

    /**
     * Signs in the Facebook user of the token: Facebook's own check of the token is out of reach here, so the
     * token is taken as the user's. An unknown user gets a new account under the Facebook address, without a
     * phone number, which the app asks for next.
     */
    private synchronized Object facebook(LegacyHttp.Request r) {
        String token = r.str("accessToken");
        String facebookId = r.str("userId");
        if (token == null || token.isEmpty() || facebookId == null || facebookId.isEmpty()) {
            throw LegacyHttp.errors(401, "base", "Facebook sign-in failed.");
        }
        for (Member m : members.values()) {
            if (facebookId.equals(m.facebookId)) return session(m);
        }
        Member m = new Member();
        m.facebookId = facebookId;
        m.facebookUser = true;
        m.emailAddress = facebookId.toLowerCase(Locale.US).replaceAll("[^a-z0-9._-]", "") + "@fb.punchh.com";
        m.firstName = "Facebook";
        m.lastName = "Fan";
        m.contactNumber = "";
        return session(join(m));
    }

    private Reward grant(Member m, String name, String description, int days) {
        Reward w = new Reward();
        w.rewardId = ids.incrementAndGet();
        w.name = name;
        w.description = description;
        w.availableFrom = date(new Date());
        w.expiresOn = inDays(days);
        w.rewardProperties = String.format(Locale.US, "%06d", random.nextInt(1000000));
        m.rewards.add(w);
        return w;
    }

    private synchronized Object logIn(LegacyHttp.Request r) {
        String email = r.str("email");
        String password = r.str("password");
        Member m = email == null ? null : members.get(email.toLowerCase(Locale.US));
        if (m == null || password == null || !hash(m.salt, password).equals(m.passwordHash)) {
            throw LegacyHttp.errors(401, "base", "Incorrect email or password.");
        }
        return session(m);
    }

    private synchronized Object logOut(LegacyHttp.Request r) {
        member(r);
        tokens.remove(r.token);
        return new JsonObject();
    }

    private synchronized Object updateProfile(LegacyHttp.Request r) {
        Member m = member(r);
        JsonObject b = r.body;
        if (b.has("firstName") && !b.get("firstName").isJsonNull()) m.firstName = b.get("firstName").getAsString();
        if (b.has("lastName") && !b.get("lastName").isJsonNull()) m.lastName = b.get("lastName").getAsString();
        if (b.has("contactNumber") && !b.get("contactNumber").isJsonNull()) {
            String phone = b.get("contactNumber").getAsString().replaceAll("[^0-9]", "");
            if (!phone.isEmpty() && phone.length() != 10) throw LegacyHttp.errors(422, "phone", "Phone must have 10 digits.");
            m.contactNumber = phone;
        }
        if (b.has("birthday") && !b.get("birthday").isJsonNull()) m.birthday = b.get("birthday").getAsString();
        if (b.has("zipCode") && !b.get("zipCode").isJsonNull()) m.zipCode = b.get("zipCode").getAsString();
        if (b.has("secondaryEmailAddress") && !b.get("secondaryEmailAddress").isJsonNull()) m.secondaryEmailAddress = b.get("secondaryEmailAddress").getAsString();
        if (b.has("favouriteLocations") && !b.get("favouriteLocations").isJsonNull()) m.favouriteLocations = b.get("favouriteLocations").getAsString();
        if (b.has("emailSubscription")) m.emailSubscription = b.get("emailSubscription").getAsBoolean();
        if (b.has("pushNotificationSubscription")) m.pushNotificationSubscription = b.get("pushNotificationSubscription").getAsBoolean();
        if (b.has("surveyAnswers") && b.get("surveyAnswers").isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject("surveyAnswers").entrySet()) m.surveyAnswers.put(e.getKey(), e.getValue().getAsString());
        }
        return m;
    }

    private synchronized Object changePassword(LegacyHttp.Request r) {
        Member m = member(r);
        String current = r.str("currentPassword");
        String next = r.str("password");
        if (current == null || !hash(m.salt, current).equals(m.passwordHash)) throw LegacyHttp.errors(422, "current_password", "Current password is incorrect.");
        if (next == null || next.length() < 8) throw LegacyHttp.errors(422, "password", "Password is too short (minimum is 8 characters).");
        m.passwordHash = hash(m.salt, next);
        return new JsonObject();
    }

    private synchronized Object forgotPassword(LegacyHttp.Request r) {
        String email = r.str("email");
        if (email == null || email.isEmpty()) throw LegacyHttp.errors(422, "email", "Enter your email.");
        Member m = members.get(email.toLowerCase(Locale.US));
        if (m != null) m.resetRequests++;
        JsonObject o = new JsonObject();
        o.addProperty("sent", m != null);
        return o;
    }

    private synchronized Object migration(LegacyHttp.Request r) {
        String email = r.query.get("email");
        Member m = email == null ? null : members.get(email.toLowerCase(Locale.US));
        if (m == null) throw LegacyHttp.errors(404, "base", "No account was found for that email.");
        JsonObject o = new JsonObject();
        o.addProperty("email", m.emailAddress);
        o.addProperty("firstName", m.firstName);
        o.addProperty("lastName", m.lastName);
        o.addProperty("phone", m.contactNumber);
        o.addProperty("birthday", m.birthday);
        return o;
    }

    private synchronized Object account(LegacyHttp.Request r) {
        Member m = member(r);
        JsonObject o = new JsonObject();
        o.addProperty("pointsBalance", m.points);
        o.addProperty("visits", m.visits);
        return o;
    }

    private synchronized Object rewards(LegacyHttp.Request r) {
        Member m = member(r);
        Date now = new Date();
        List<Reward> current = new ArrayList<>();
        for (Reward w : m.rewards) {
            if (w.expiresOn == null || parse(w.expiresOn).after(now)) current.add(w);
        }
        return current;
    }

    private synchronized Object purchase(LegacyHttp.Request r) {
        Member m = member(r);
        int id = Integer.parseInt(r.param("id"));
        Redeemable item = null;
        for (Redeemable x : catalogue) if (x.redeemableId == id) item = x;
        if (item == null) throw LegacyHttp.errors(404, "base", "That reward is not available.");
        if (m.points < item.pointsRequiredToRedeem) throw LegacyHttp.errors(422, "base", "You need " + item.pointsRequiredToRedeem + " points for this reward.");
        m.points -= item.pointsRequiredToRedeem;
        Reward w = grant(m, item.name, item.description, 30);
        transaction(m, "redeemable_purchase", -item.pointsRequiredToRedeem, 0);
        return w;
    }

    private void transaction(Member m, String type, double amount, int store) {
        Transaction t = new Transaction();
        t.id = ids.incrementAndGet();
        t.date = date(new Date());
        t.eventType = type;
        t.eventAmount = amount;
        t.storeNumber = store;
        m.transactions.add(0, t);
    }

    private synchronized Object redeem(LegacyHttp.Request r) {
        Member m = member(r);
        if (!r.body.has("rewardId")) throw LegacyHttp.errors(422, "reward_id", "Choose a reward.");
        long id = r.body.get("rewardId").getAsLong();
        Reward w = null;
        for (Reward x : m.rewards) if (x.rewardId == id) w = x;
        if (w == null) throw LegacyHttp.errors(422, "base", "This reward has already been used or has expired.");
        if (w.expiresOn != null && parse(w.expiresOn).before(new Date())) throw LegacyHttp.errors(422, "base", "This reward has expired.");
        m.rewards.remove(w);
        int store = r.body.has("storeId") && !r.body.get("storeId").isJsonNull() ? r.body.get("storeId").getAsInt() : 0;
        transaction(m, "reward_redemption", 0, store);
        Redemption d = new Redemption();
        d.redemptionId = ids.incrementAndGet();
        d.code = w.rewardProperties;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 15);
        d.expiringAt = date(c.getTime());
        return d;
    }

    private synchronized Object readMessage(LegacyHttp.Request r) {
        Member m = member(r);
        for (Message x : m.messages) {
            if (x.messageId.equals(r.param("id"))) {
                x.read = true;
                return x;
            }
        }
        throw LegacyHttp.errors(404, "base", "Message not found.");
    }

    private synchronized Object readStatus(LegacyHttp.Request r) {
        Member m = member(r);
        int count = 0;
        if (r.body.has("messageIds") && r.body.get("messageIds").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("messageIds")) {
                for (Message x : m.messages) {
                    if (x.messageId.equals(e.getAsString()) && !x.read) {
                        x.read = true;
                        count++;
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("marked", count);
        return o;
    }

    private synchronized Object removeNews(LegacyHttp.Request r) {
        Member m = member(r);
        long id = r.longParam("id");
        if (!m.news.removeIf(n -> n.id == id)) throw LegacyHttp.errors(404, "base", "Not found.");
        return m.news;
    }

    private synchronized Object coupon(LegacyHttp.Request r) {
        Member m = member(r);
        String code = r.str("code");
        Integer points = code == null ? null : coupons.get(code.trim().toUpperCase(Locale.US));
        if (points == null) throw LegacyHttp.errors(422, "code", "That code is not valid.");
        if (!m.couponsUsed.add(code.trim().toUpperCase(Locale.US))) throw LegacyHttp.errors(422, "code", "You have already used this code.");
        m.points += points;
        transaction(m, "coupon", points, 0);
        JsonObject o = new JsonObject();
        o.addProperty("pointsBalance", m.points);
        return o;
    }

    private synchronized Object feedback(LegacyHttp.Request r) {
        if (r.token != null) member(r);
        int rating = r.body.has("rating") ? r.body.get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) throw LegacyHttp.errors(422, "rating", "Choose a rating from 1 to 5.");
        feedback.add(r.body);
        return new JsonObject();
    }
}
