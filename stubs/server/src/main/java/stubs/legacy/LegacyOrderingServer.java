// Stand-in for the legacy app's ordering API: sessions, stores with schedules, menus with modifiers, baskets, delivery, submit, recent and favorite orders; loopback only.
package stubs.legacy;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Routes (JSON; the session token comes as "Authorization: Bearer TOKEN"):
 * <pre>
 *   POST   /v1/session                          {"email"?,"firstName"?,"lastName"?} opens a member (email) or guest session
 *   GET    /v1/stores[?lat&lng&radius | ?south&west&north&east]  stores by distance (miles) or in a box
 *   GET    /v1/stores/{id}, /v1/stores/{id}/menu, /v1/stores/{id}/disclaimers
 *   GET    /v1/products/{id}/modifiers
 *   POST   /v1/baskets {"storeId","deliveryMode"?}; GET|DELETE /v1/baskets/{id}
 *   POST   /v1/baskets/{id}/products {"productId","quantity","options":[{"modifierId","quantity"}],"specialInstructions"}
 *   DELETE /v1/baskets/{id}/products/{lineId}
 *   PUT    /v1/baskets/{id}/deliverymode|timewanted|deliveryaddress|customfields
 *   POST   /v1/baskets/{id}/rewards (a reward); DELETE /v1/baskets/{id}/rewards/{rewardId}
 *   POST   /v1/baskets/{id}/submit                  places the order
 *   DELETE /v1/orders/{id} (cancel); POST /v1/orders/{id}/reorder
 *   GET    /v1/users/me/recentorders; GET|POST /v1/users/me/favoriteorders
 *   GET|POST|DELETE /v1/users/me/favoritestores[/{storeId}]
 *   GET    /v1/users/me/addresses; DELETE /v1/users/me/addresses/{id}; PUT /v1/users/me/addresses/{id}/default
 *   GET    /v1/giftcards/designs; GET|POST /v1/users/me/giftcards   the card pictures; the member's cards, a card added {"cardNumber","cardPin","designId"}
 *   PUT    /v1/users/me/giftcards/{cardNumber}      {"cardName"?,"designId"?} a saved card renamed or redesigned
 *   POST   /v1/users/me/giftcards/purchase          {"designId","cardName","amount"} a new digital card loaded with amount
 *   GET    /v1/content/{name}                        "config" and "content" documents (content's links point at /legal/{page})
 *   GET    /legal/{page}                             a legal or help page as HTML (terms, privacy, accessibility, rules, faqs, contact)
 * </pre>
 * Errors are {"message": text} with a 4xx status. Times are "yyyyMMdd HH:mm" (local time).
 */
public final class LegacyOrderingServer {
    static final String TIME = "yyyyMMdd HH:mm";
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ssZ";

    // ---- state ----
    static final class Address { String street, city, state, zip; }
    static final class StartEnd { String startTime, endTime; }
    static final class Schedule { String label; StartEnd monday, tuesday, wednesday, thursday, friday, saturday, sunday; }
    static final class Disclaimer { String code, text; }
    static final class Store {
        int storeId; String name, phone; double latitude, longitude; Address address;
        boolean available = true, favorite, itpStore, supportDriveThru, supportsDispatch, supportsElvetro, supportsOrderAhead = true, pickup = true;
        List<String> supportedAmenities = new ArrayList<>(); List<Disclaimer> disclaimers = new ArrayList<>();
        Map<String, Schedule> schedules = new LinkedHashMap<>(); Map<String, String> labels = new LinkedHashMap<>();
    }
    static final class Modifier { long modifierId; String name; double cost; boolean isDefault; List<ModifierGroup> modifierCategories = new ArrayList<>(); }
    static final class ModifierGroup { long modifierCategoryId; String name; boolean isMandatory; int minSelects, maxSelects = 1; List<Modifier> modifiers = new ArrayList<>(); }
    static final class Product { long productId, chainProductId; String productName, productGroupName, description, imageUrl; double cost; transient List<ModifierGroup> groups = new ArrayList<>(); }
    static final class Category { long id; String name; List<Product> products = new ArrayList<>(); }
    static final class Line { long id, productId; String name, specialInstructions; int quantity; double totalCost; List<String> choices = new ArrayList<>(); }
    static final class CustomField { long id; String label, validationRegex, value; boolean required; }
    static final class DeliveryAddress { long id; String building, streetAddress, city, zipCode, phoneNumber, specialInstructions; boolean isDefault; }
    static final class Basket {
        String id; Store store; List<Line> products = new ArrayList<>(); List<JsonObject> appliedRewards = new ArrayList<>();
        List<CustomField> customFields = new ArrayList<>(); String deliveryMode = "pickup", earliestReadyTime, timeWanted;
        double subtotal, tip, total; DeliveryAddress deliveryAddress; transient String owner;
    }
    static final class OrderProduct { String name, specialInstructions; int quantity; double totalCost; List<String> choices = new ArrayList<>(); }
    static final class Order {
        String id, status, deliveryMode, timePlaced; double total; Store store; List<OrderProduct> orderProducts = new ArrayList<>();
        List<CustomField> customFields = new ArrayList<>(); transient List<Line> lines; transient String owner;
    }
    static final class FavoriteOrder { String id, name; int storeId; transient List<Line> lines; }
    static final class Account {
        final List<String> orders = new ArrayList<>(); final List<FavoriteOrder> favorites = new ArrayList<>();
        final Set<Integer> favoriteStores = new LinkedHashSet<>(); final List<DeliveryAddress> addresses = new ArrayList<>();
        final List<JsonObject> giftCards = new ArrayList<>();
    }

    private final Map<Integer, Store> stores = new LinkedHashMap<>();
    private final Map<Integer, List<Category>> menus = new HashMap<>();
    private final Map<Long, Product> products = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Basket> baskets = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> documents = new HashMap<>();
    /** The pictures a gift card can have: {"designId"}. */
    private final List<JsonObject> designs = new ArrayList<>();
    /** Legal pages by name: title and text. */
    private final Map<String, String[]> legalPages = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final LegacyHttp http = new LegacyHttp();

    public LegacyOrderingServer() {
        seed();
        routes();
    }

    /** Binds 127.0.0.1 at the port (0: a free one) and returns the bound port. */
    public int start(int port) throws IOException {
        int bound = http.start(port, "legacy-ordering");
        links();
        return bound;
    }

    /** The content document's links: the legal pages this server serves, and the sweepstakes code. */
    private synchronized void links() {
        JsonObject configuration = new JsonObject();
        configuration.addProperty("termsUrl", url() + "legal/terms");
        configuration.addProperty("privacyPolicyUrl", url() + "legal/privacy");
        configuration.addProperty("accessibilityUrl", url() + "legal/accessibility");
        configuration.addProperty("officialRulesUrl", url() + "legal/rules");
        configuration.addProperty("faqsUrl", url() + "legal/faqs");
        configuration.addProperty("contactUsUrl", url() + "legal/contact");
        configuration.addProperty("sweepsCouponCode", "SWEEPS2026");
        documents.get("content").add("configuration", configuration);
    }

    /** Base URL, ending in "/". */
    public String url() {
        return http.url();
    }

    public void stop() {
        http.stop();
    }

    // ---- seed: a few stores around one city, one shared menu ----
    private void seed() {
        String[][] s = {
            {"101", "Main Street", "100 Main St", "44.9778", "-93.2650", "pickup,drivethru,delivery"},
            {"102", "Lake Avenue", "2200 Lake Ave", "44.9485", "-93.2985", "pickup,curbside"},
            {"103", "University Plaza", "515 University Ave", "44.9740", "-93.2277", "pickup,drivethru,dispatch"},
            {"104", "Riverside", "77 River Rd", "45.0105", "-93.2460", "pickup"},
            {"105", "Airport Road", "9000 Airport Rd", "44.8848", "-93.2223", "pickup,drivethru"},
        };
        for (String[] row : s) {
            Store st = new Store();
            st.storeId = Integer.parseInt(row[0]);
            st.name = row[1];
            st.phone = "612555" + row[0] + "0";
            st.latitude = Double.parseDouble(row[3]);
            st.longitude = Double.parseDouble(row[4]);
            st.address = new Address();
            st.address.street = row[2];
            st.address.city = "Minneapolis";
            st.address.state = "MN";
            st.address.zip = "554" + row[0].substring(1);
            for (String mode : row[5].split(",")) {
                st.supportDriveThru |= mode.equals("drivethru");
                st.supportsElvetro |= mode.equals("curbside");
                st.supportsDispatch |= mode.equals("dispatch") || mode.equals("delivery");
                st.schedules.put(mode, schedule(0, 24));
            }
            st.supportedAmenities.add("mobiledeals");
            st.supportedAmenities.add("food");
            if (st.supportDriveThru) st.supportedAmenities.add("drivethru");
            Disclaimer d = new Disclaimer();
            d.code = "calories";
            d.text = "2,000 calories a day is used for general nutrition advice, but calorie needs vary.";
            st.disclaimers.add(d);
            stores.put(st.storeId, st);
        }
        List<Category> menu = new ArrayList<>();
        Category burgers = category(1, "Burgers");
        Product burger = product(burgers, 5001, "Cheeseburger", "Burgers", 4.29);
        ModifierGroup size = group(burger, 7001, "Size", true, 1, 1);
        modifier(size, 8001, "Single", 0, true);
        modifier(size, 8002, "Double", 1.50, false);
        ModifierGroup toppings = group(burger, 7002, "Toppings", false, 0, 4);
        modifier(toppings, 8003, "Pickles", 0, true);
        modifier(toppings, 8004, "Onions", 0, false);
        modifier(toppings, 8005, "Bacon", 1.00, false);
        product(burgers, 5002, "Chicken Sandwich", "Burgers", 5.49);
        Category treats = category(2, "Treats");
        Product cone = product(treats, 5101, "Vanilla Cone", "Cones", 2.19);
        ModifierGroup coneSize = group(cone, 7101, "Size", true, 1, 1);
        modifier(coneSize, 8101, "Small", 0, true);
        modifier(coneSize, 8102, "Medium", 0.60, false);
        modifier(coneSize, 8103, "Large", 1.10, false);
        Product sundae = product(treats, 5102, "Hot Fudge Sundae", "Sundaes", 3.99);
        ModifierGroup sauce = group(sundae, 7102, "Sauce", true, 1, 1);
        modifier(sauce, 8104, "Hot Fudge", 0, true);
        modifier(sauce, 8105, "Caramel", 0, false);
        Category sides = category(3, "Sides");
        product(sides, 5201, "Fries", "Sides", 2.49);
        product(sides, 5202, "Onion Rings", "Sides", 2.99);
        menu.add(burgers);
        menu.add(treats);
        menu.add(sides);
        for (Integer id : stores.keySet()) {
            menus.put(id, menu);
        }
        JsonObject config = new JsonObject();
        JsonObject orderAhead = new JsonObject();
        orderAhead.addProperty("enabled", true);
        orderAhead.addProperty("maxBasketProducts", 50);
        config.add("orderAhead", orderAhead);
        config.addProperty("maxRating", 5);
        documents.put("config", config);
        JsonObject content = new JsonObject();
        content.addProperty("pointsInfo", "Earn points on every order.<br/>\nRedeem points for rewards.<br/>\nPoints expire after a year without orders.");
        JsonObject referral = new JsonObject();
        referral.addProperty("descriptionCopy", "Share your code with a friend and both of you earn a reward.");
        content.add("socialReferral", referral);
        content.addProperty("aboutText", "Order ahead, earn points on every order and redeem them for treats at the stores near you.");
        documents.put("content", content);
        for (int id = 1; id <= 4; id++) {
            JsonObject design = new JsonObject();
            design.addProperty("designId", id);
            designs.add(design);
        }
        legalPages.put("terms", new String[] {"Terms of Use", "Using the app and the rewards program means accepting these terms."});
        legalPages.put("privacy", new String[] {"Privacy Policy", "What we collect, why, and the choices you have."});
        legalPages.put("accessibility", new String[] {"Accessibility", "Our commitment to an app everyone can use."});
        legalPages.put("rules", new String[] {"Official Rules", "No purchase necessary. One entry per member."});
        legalPages.put("faqs", new String[] {"Frequently Asked Questions", "How ordering ahead, points and gift cards work."});
        legalPages.put("contact", new String[] {"Contact Us", "Write to us or call guest services; we answer within two business days."});
    }

    private Schedule schedule(int open, int close) {
        Schedule sc = new Schedule();
        // the stores' day (stub.ordering.utcOffset, as the main ordering stand-in and the device read it), whatever the
        // JVM's zone: an all-day store runs from its midnight to 11:59 PM
        Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone(
                java.time.ZoneOffset.ofTotalSeconds((int) (stubs.ordering.OrderingState.STORE_UTC_OFFSET * 3600))));
        StartEnd[] days = new StartEnd[7];
        for (int i = 0; i < 7; i++) {
            StartEnd se = new StartEnd();
            c.set(Calendar.HOUR_OF_DAY, open);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            se.startTime = format(DATE, c.getTime());
            c.set(Calendar.HOUR_OF_DAY, close == 24 ? 23 : close);
            c.set(Calendar.MINUTE, close == 24 ? 59 : 0);
            se.endTime = format(DATE, c.getTime());
            days[i] = se;
        }
        sc.sunday = days[0]; sc.monday = days[1]; sc.tuesday = days[2]; sc.wednesday = days[3];
        sc.thursday = days[4]; sc.friday = days[5]; sc.saturday = days[6];
        return sc;
    }

    private static Category category(long id, String name) {
        Category c = new Category();
        c.id = id;
        c.name = name;
        return c;
    }

    private Product product(Category c, long id, String name, String group, double cost) {
        Product p = new Product();
        p.productId = id;
        p.chainProductId = id;
        p.productName = name;
        p.productGroupName = group;
        p.cost = cost;
        c.products.add(p);
        products.put(id, p);
        return p;
    }

    private static ModifierGroup group(Product p, long id, String name, boolean mandatory, int min, int max) {
        ModifierGroup g = new ModifierGroup();
        g.modifierCategoryId = id;
        g.name = name;
        g.isMandatory = mandatory;
        g.minSelects = min;
        g.maxSelects = max;
        p.groups.add(g);
        return g;
    }

    private static void modifier(ModifierGroup g, long id, String name, double cost, boolean isDefault) {
        Modifier m = new Modifier();
        m.modifierId = id;
        m.name = name;
        m.cost = cost;
        m.isDefault = isDefault;
        g.modifiers.add(m);
    }

    static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }

    // ---- routes ----
    private void routes() {
        http.on("POST /v1/session", this::openSession);
        http.on("GET /v1/stores", this::searchStores);
        http.on("GET /v1/stores/{id}", r -> store(Integer.parseInt(r.param("id"))));
        http.on("GET /v1/stores/{id}/menu", r -> menu(Integer.parseInt(r.param("id"))));
        http.on("GET /v1/stores/{id}/disclaimers", r -> store(Integer.parseInt(r.param("id"))).disclaimers);
        http.on("GET /v1/products/{id}/modifiers", r -> productOf(r.longParam("id")).groups);
        http.on("POST /v1/baskets", this::createBasket);
        http.on("GET /v1/baskets/{id}", r -> view(basket(r)));
        http.on("DELETE /v1/baskets/{id}", this::deleteBasket);
        http.on("POST /v1/baskets/{id}/products", this::addProduct);
        http.on("DELETE /v1/baskets/{id}/products/{line}", this::removeProduct);
        http.on("PUT /v1/baskets/{id}/deliverymode", this::setMode);
        http.on("PUT /v1/baskets/{id}/timewanted", this::setTime);
        http.on("PUT /v1/baskets/{id}/deliveryaddress", this::setAddress);
        http.on("PUT /v1/baskets/{id}/customfields", this::setFields);
        http.on("POST /v1/baskets/{id}/rewards", this::applyReward);
        http.on("DELETE /v1/baskets/{id}/rewards/{reward}", this::removeReward);
        http.on("POST /v1/baskets/{id}/submit", this::submit);
        http.on("DELETE /v1/orders/{id}", this::cancel);
        http.on("POST /v1/orders/{id}/reorder", this::reorder);
        http.on("GET /v1/users/me/recentorders", this::recentOrders);
        http.on("GET /v1/users/me/favoriteorders", r -> account(r).favorites);
        http.on("POST /v1/users/me/favoriteorders", this::addFavoriteOrder);
        http.on("GET /v1/users/me/favoritestores", this::favoriteStores);
        http.on("POST /v1/users/me/favoritestores/{storeId}", r -> favorite(r, true));
        http.on("DELETE /v1/users/me/favoritestores/{storeId}", r -> favorite(r, false));
        http.on("GET /v1/users/me/addresses", r -> account(r).addresses);
        http.on("DELETE /v1/users/me/addresses/{id}", this::deleteAddress);
        http.on("PUT /v1/users/me/addresses/{id}/default", this::defaultAddress);
        http.on("GET /v1/giftcards/designs", r -> designs);
        http.on("GET /v1/users/me/giftcards", r -> account(r).giftCards);
        http.on("POST /v1/users/me/giftcards", this::saveGiftCard);
        http.on("PUT /v1/users/me/giftcards/{cardNumber}", this::updateGiftCard);
        http.on("POST /v1/users/me/giftcards/purchase", this::purchaseGiftCard);
        http.page("/legal/{page}", r -> {
            String[] page = legalPages.get(r.param("page"));
            if (page == null) throw LegacyHttp.fail(404, "No page " + r.param("page"));
            return new LegacyHttp.Page("<html><head><title>" + page[0] + "</title></head><body><h1>" + page[0]
                + "</h1><p>" + page[1] + "</p></body></html>");
        });
        http.on("GET /v1/content/{name}", r -> {
            JsonObject doc = documents.get(r.param("name"));
            if (doc == null) throw LegacyHttp.fail(404, "No document " + r.param("name"));
            return doc;
        });
    }

    private synchronized Object openSession(LegacyHttp.Request r) {
        String email = r.str("email");
        String owner = email == null || email.isEmpty() ? "guest:" + UUID.randomUUID() : email.toLowerCase(Locale.US);
        accounts.computeIfAbsent(owner, k -> new Account());
        String token = UUID.randomUUID().toString();
        sessions.put(token, owner);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("guest", owner.startsWith("guest:"));
        return o;
    }

    private synchronized String owner(LegacyHttp.Request r) {
        String owner = r.token == null ? null : sessions.get(r.token);
        if (owner == null) throw LegacyHttp.fail(401, "Your session has expired. Please sign in again.");
        return owner;
    }

    private synchronized Account account(LegacyHttp.Request r) {
        return accounts.get(owner(r));
    }

    private synchronized Store store(int id) {
        Store s = stores.get(id);
        if (s == null) throw LegacyHttp.fail(404, "Store " + id + " was not found");
        return s;
    }

    private synchronized List<Category> menu(int storeId) {
        store(storeId);
        List<Category> out = new ArrayList<>();
        for (Category c : menus.get(storeId)) out.add(c);
        return out;
    }

    private Product productOf(long id) {
        Product p = products.get(id);
        if (p == null) throw LegacyHttp.fail(404, "Product " + id + " was not found");
        return p;
    }

    /** Miles between two points (haversine). */
    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private synchronized Object searchStores(LegacyHttp.Request r) {
        List<Store> found = new ArrayList<>();
        if (r.query.containsKey("lat")) {
            double lat = r.queryDouble("lat", 0), lng = r.queryDouble("lng", 0), radius = r.queryDouble("radius", 25);
            for (Store s : stores.values()) {
                if (miles(lat, lng, s.latitude, s.longitude) <= radius) found.add(s);
            }
            found.sort((a, b) -> Double.compare(miles(lat, lng, a.latitude, a.longitude), miles(lat, lng, b.latitude, b.longitude)));
        } else if (r.query.containsKey("south")) {
            double s0 = r.queryDouble("south", 0), w = r.queryDouble("west", 0), n = r.queryDouble("north", 0), e = r.queryDouble("east", 0);
            for (Store s : stores.values()) {
                if (s.latitude >= s0 && s.latitude <= n && s.longitude >= w && s.longitude <= e) found.add(s);
            }
        } else {
            found.addAll(stores.values());
        }
        if (r.token != null && sessions.containsKey(r.token)) {
            Set<Integer> favs = accounts.get(sessions.get(r.token)).favoriteStores;
            List<JsonElement> marked = new ArrayList<>();
            for (Store s : found) {
                JsonObject o = LegacyHttp.GSON.toJsonTree(s).getAsJsonObject();
                o.addProperty("favorite", favs.contains(s.storeId));
                marked.add(o);
            }
            return marked;
        }
        return found;
    }

    // ---- baskets ----
    private synchronized Basket basket(LegacyHttp.Request r) {
        String owner = owner(r);
        Basket b = baskets.get(r.param("id"));
        if (b == null || !b.owner.equals(owner)) throw LegacyHttp.fail(404, "This order is no longer available.");
        return b;
    }

    private synchronized Object createBasket(LegacyHttp.Request r) {
        String owner = owner(r);
        Basket b = new Basket();
        b.id = UUID.randomUUID().toString();
        b.owner = owner;
        b.store = store(r.body.get("storeId").getAsInt());
        String mode = r.str("deliveryMode");
        b.deliveryMode = mode == null || !supports(b.store, mode) ? "pickup" : mode;
        // The curbside vehicle fields, under the labels the app's car type and colour screens look for.
        for (String label : new String[] {"Select Car Type", "Select Car Color"}) {
            CustomField car = new CustomField();
            car.id = ids.incrementAndGet();
            car.label = label;
            car.validationRegex = "";
            car.required = false;
            b.customFields.add(car);
        }
        baskets.put(b.id, b);
        return view(b);
    }

    private synchronized Object deleteBasket(LegacyHttp.Request r) {
        Basket b = basket(r);
        baskets.remove(b.id);
        return new JsonObject();
    }

    private static boolean supports(Store s, String mode) {
        switch (mode) {
            case "pickup": return s.pickup;
            case "drivethru": return s.supportDriveThru;
            case "curbside": return s.supportsElvetro;
            case "delivery":
            case "dispatch": return s.supportsDispatch;
            default: return false;
        }
    }

    /** Recomputes the totals and ready time; rewards take the price of the cheapest item each. */
    private JsonElement view(Basket b) {
        double subtotal = 0;
        List<Double> unitPrices = new ArrayList<>();
        for (Line l : b.products) {
            subtotal += l.totalCost;
            unitPrices.add(l.totalCost / l.quantity);
        }
        unitPrices.sort(Double::compare);
        double discount = 0;
        for (int i = 0; i < b.appliedRewards.size() && i < unitPrices.size(); i++) discount += unitPrices.get(i);
        b.subtotal = round(subtotal - discount);
        double deliveryFee = "delivery".equals(b.deliveryMode) || "dispatch".equals(b.deliveryMode) ? 2.99 : 0;
        b.total = round(b.subtotal * 1.07875 + b.tip + deliveryFee);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 10 + 2 * b.products.size());
        b.earliestReadyTime = format(TIME, c.getTime());
        return LegacyHttp.GSON.toJsonTree(b);
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private synchronized Object addProduct(LegacyHttp.Request r) {
        Basket b = basket(r);
        Product p = productOf(r.body.get("productId").getAsLong());
        boolean onMenu = false;
        for (Category c : menus.get(b.store.storeId)) onMenu |= c.products.contains(p);
        if (!onMenu) throw LegacyHttp.fail(400, p.productName + " is not sold at this store.");
        int quantity = r.body.has("quantity") ? r.body.get("quantity").getAsInt() : 1;
        if (quantity < 1 || quantity > 99) throw LegacyHttp.fail(400, "Choose a quantity from 1 to 99.");
        Map<Long, Integer> chosen = new LinkedHashMap<>();
        if (r.body.has("options")) {
            for (JsonElement e : r.body.getAsJsonArray("options")) {
                JsonObject o = e.getAsJsonObject();
                chosen.put(o.get("modifierId").getAsLong(), o.has("quantity") ? o.get("quantity").getAsInt() : 1);
            }
        }
        Line line = new Line();
        line.id = ids.incrementAndGet();
        line.productId = p.productId;
        line.name = p.productName;
        line.quantity = quantity;
        line.specialInstructions = r.str("specialInstructions");
        double unit = p.cost;
        Set<Long> used = new LinkedHashSet<>();
        unit += price(p.groups, chosen, used, line.choices);
        for (Long id : chosen.keySet()) {
            if (!used.contains(id)) throw LegacyHttp.fail(400, "Option " + id + " does not belong to " + p.productName + ".");
        }
        line.totalCost = round(unit * quantity);
        b.products.add(line);
        return view(b);
    }

    /** Adds the cost of the chosen modifiers, checking each group's limits, down the nested groups. */
    private double price(List<ModifierGroup> groups, Map<Long, Integer> chosen, Set<Long> used, List<String> names) {
        double sum = 0;
        for (ModifierGroup g : groups) {
            int count = 0;
            for (Modifier m : g.modifiers) {
                Integer q = chosen.get(m.modifierId);
                if (q != null) {
                    count++;
                    used.add(m.modifierId);
                    names.add(m.name);
                    sum += m.cost * q + price(m.modifierCategories, chosen, used, names);
                }
            }
            if (g.isMandatory && count < Math.max(1, g.minSelects)) throw LegacyHttp.fail(400, "Choose a " + g.name + ".");
            if (count > g.maxSelects) throw LegacyHttp.fail(400, "Choose at most " + g.maxSelects + " " + g.name + ".");
        }
        return sum;
    }

    private synchronized Object removeProduct(LegacyHttp.Request r) {
        Basket b = basket(r);
        long id = r.longParam("line");
        if (!b.products.removeIf(l -> l.id == id)) throw LegacyHttp.fail(404, "That item is not in your order.");
        return view(b);
    }

    private synchronized Object setMode(LegacyHttp.Request r) {
        Basket b = basket(r);
        String mode = r.str("deliveryMode");
        if (mode == null || !supports(b.store, mode)) throw LegacyHttp.fail(400, b.store.name + " does not offer " + mode + ".");
        b.deliveryMode = mode;
        return view(b);
    }

    private synchronized Object setTime(LegacyHttp.Request r) {
        Basket b = basket(r);
        String time = r.str("timeWanted");
        if (time != null) {
            try {
                Date wanted = new SimpleDateFormat(TIME, Locale.US).parse(time);
                if (wanted.before(new Date())) throw LegacyHttp.fail(400, "Choose a time in the future.");
            } catch (java.text.ParseException e) {
                throw LegacyHttp.fail(400, "The time must look like " + TIME + ".");
            }
        }
        b.timeWanted = time;
        return view(b);
    }

    private synchronized Object setAddress(LegacyHttp.Request r) {
        Basket b = basket(r);
        String mode = r.str("deliveryMode") == null ? "delivery" : r.str("deliveryMode");
        if (!supports(b.store, mode)) throw LegacyHttp.fail(400, b.store.name + " does not deliver.");
        DeliveryAddress a = LegacyHttp.GSON.fromJson(r.body, DeliveryAddress.class);
        if (a.streetAddress == null || a.streetAddress.isEmpty() || a.zipCode == null) throw LegacyHttp.fail(400, "Enter a street address and ZIP code.");
        Account acct = accounts.get(b.owner);
        DeliveryAddress saved = null;
        for (DeliveryAddress x : acct.addresses) {
            if (x.streetAddress.equalsIgnoreCase(a.streetAddress) && x.zipCode.equals(a.zipCode)) saved = x;
        }
        if (saved == null) {
            a.id = ids.incrementAndGet();
            a.isDefault = acct.addresses.isEmpty();
            acct.addresses.add(a);
            saved = a;
        }
        b.deliveryAddress = saved;
        b.deliveryMode = mode;
        return view(b);
    }

    private synchronized Object setFields(LegacyHttp.Request r) {
        Basket b = basket(r);
        for (JsonElement e : r.body.getAsJsonArray("customFields")) {
            CustomField f = LegacyHttp.GSON.fromJson(e, CustomField.class);
            for (CustomField mine : b.customFields) {
                if (mine.id == f.id) {
                    if (mine.validationRegex != null && !mine.validationRegex.isEmpty() && f.value != null && !f.value.matches(mine.validationRegex)) {
                        throw LegacyHttp.fail(400, mine.label + " is not valid.");
                    }
                    mine.value = f.value;
                }
            }
        }
        return view(b);
    }

    private synchronized Object applyReward(LegacyHttp.Request r) {
        Basket b = basket(r);
        if (!r.body.has("rewardId")) throw LegacyHttp.fail(400, "No reward given.");
        long id = r.body.get("rewardId").getAsLong();
        for (JsonObject o : b.appliedRewards) {
            if (o.get("rewardId").getAsLong() == id) throw LegacyHttp.fail(400, "This reward is already applied.");
        }
        if (!b.appliedRewards.isEmpty()) throw LegacyHttp.fail(400, "Only one reward can be used per order.");
        if (b.products.isEmpty()) throw LegacyHttp.fail(400, "Add an item before applying a reward.");
        b.appliedRewards.add(r.body);
        return view(b);
    }

    private synchronized Object removeReward(LegacyHttp.Request r) {
        Basket b = basket(r);
        long id = r.longParam("reward");
        b.appliedRewards.removeIf(o -> o.get("rewardId").getAsLong() == id);
        return view(b);
    }

    private synchronized Object submit(LegacyHttp.Request r) {
        Basket b = basket(r);
        if (b.products.isEmpty()) throw LegacyHttp.fail(400, "Your order is empty.");
        if (("delivery".equals(b.deliveryMode) || "dispatch".equals(b.deliveryMode)) && b.deliveryAddress == null) {
            throw LegacyHttp.fail(400, "Choose a delivery address.");
        }
        for (CustomField f : b.customFields) {
            if (f.required && (f.value == null || f.value.isEmpty())) throw LegacyHttp.fail(400, "Enter " + f.label + ".");
        }
        view(b);
        Order o = new Order();
        o.id = String.valueOf(ids.incrementAndGet());
        o.owner = b.owner;
        o.status = "In Progress";
        o.deliveryMode = b.deliveryMode;
        o.timePlaced = format(TIME, new Date());
        o.total = b.total;
        o.store = b.store;
        o.customFields = b.customFields;
        o.lines = new ArrayList<>(b.products);
        for (Line l : b.products) {
            OrderProduct op = new OrderProduct();
            op.name = l.name;
            op.quantity = l.quantity;
            op.totalCost = l.totalCost;
            op.choices = l.choices;
            op.specialInstructions = l.specialInstructions;
            o.orderProducts.add(op);
        }
        orders.put(o.id, o);
        accounts.get(b.owner).orders.add(0, o.id);
        baskets.remove(b.id);
        return o;
    }

    private synchronized Object cancel(LegacyHttp.Request r) {
        String owner = owner(r);
        Order o = orders.get(r.param("id"));
        if (o == null || !o.owner.equals(owner)) throw LegacyHttp.fail(404, "Order not found.");
        if (!"In Progress".equals(o.status)) throw LegacyHttp.fail(400, "This order can no longer be canceled.");
        o.status = "Canceled";
        return o;
    }

    private synchronized Object reorder(LegacyHttp.Request r) {
        String owner = owner(r);
        Order o = orders.get(r.param("id"));
        if (o == null || !o.owner.equals(owner)) throw LegacyHttp.fail(404, "Order not found.");
        Basket b = new Basket();
        b.id = UUID.randomUUID().toString();
        b.owner = owner;
        b.store = o.store;
        b.deliveryMode = o.deliveryMode;
        for (Line l : o.lines) {
            Line copy = LegacyHttp.GSON.fromJson(LegacyHttp.GSON.toJson(l), Line.class);
            copy.id = ids.incrementAndGet();
            b.products.add(copy);
        }
        baskets.put(b.id, b);
        return view(b);
    }

    private synchronized Object recentOrders(LegacyHttp.Request r) {
        List<Order> out = new ArrayList<>();
        for (String id : account(r).orders) out.add(orders.get(id));
        return out;
    }

    private synchronized Object addFavoriteOrder(LegacyHttp.Request r) {
        String owner = owner(r);
        String name = r.str("name");
        if (name == null || name.trim().isEmpty()) throw LegacyHttp.fail(400, "Give your favorite a name.");
        Basket b = baskets.get(r.str("basketId"));
        List<Line> lines = null;
        int storeId = 0;
        if (b != null && b.owner.equals(owner)) {
            lines = new ArrayList<>(b.products);
            storeId = b.store.storeId;
        } else {
            for (String id : accounts.get(owner).orders) {
                Order o = orders.get(id);
                if (o.id.equals(r.str("basketId"))) {
                    lines = o.lines;
                    storeId = o.store.storeId;
                }
            }
        }
        if (lines == null) throw LegacyHttp.fail(404, "Nothing to save.");
        for (FavoriteOrder f : accounts.get(owner).favorites) {
            if (f.name.equalsIgnoreCase(name)) throw LegacyHttp.fail(400, "You already have a favorite named " + name + ".");
        }
        FavoriteOrder f = new FavoriteOrder();
        f.id = String.valueOf(ids.incrementAndGet());
        f.name = name;
        f.storeId = storeId;
        f.lines = lines;
        accounts.get(owner).favorites.add(f);
        return f;
    }

    private synchronized Object favoriteStores(LegacyHttp.Request r) {
        List<JsonElement> out = new ArrayList<>();
        for (Integer id : account(r).favoriteStores) {
            JsonObject o = LegacyHttp.GSON.toJsonTree(store(id)).getAsJsonObject();
            o.addProperty("favorite", true);
            out.add(o);
        }
        return out;
    }

    private synchronized Object favorite(LegacyHttp.Request r, boolean add) {
        Account a = account(r);
        int id = Integer.parseInt(r.param("storeId"));
        store(id);
        if (add) a.favoriteStores.add(id); else a.favoriteStores.remove(id);
        return favoriteStores(r);
    }

    private synchronized Object deleteAddress(LegacyHttp.Request r) {
        Account a = account(r);
        long id = r.longParam("id");
        if (!a.addresses.removeIf(x -> x.id == id)) throw LegacyHttp.fail(404, "Address not found.");
        return a.addresses;
    }

    private synchronized Object defaultAddress(LegacyHttp.Request r) {
        Account a = account(r);
        long id = r.longParam("id");
        boolean found = false;
        for (DeliveryAddress x : a.addresses) {
            x.isDefault = x.id == id;
            found |= x.isDefault;
        }
        if (!found) throw LegacyHttp.fail(404, "Address not found.");
        return a.addresses;
    }

    private synchronized Object saveGiftCard(LegacyHttp.Request r) {
        Account a = account(r);
        String number = r.str("cardNumber");
        if (number == null || !number.matches("[0-9]{16,19}")) throw LegacyHttp.fail(400, "Enter the card number from the back of the card.");
        String pin = r.str("cardPin");
        if (pin == null || !pin.matches("[0-9]{4,8}")) throw LegacyHttp.fail(400, "Enter the card's PIN.");
        for (JsonObject saved : a.giftCards) {
            if (number.equals(saved.get("cardNumber").getAsString())) throw LegacyHttp.fail(400, "This card is already in your account.");
        }
        JsonObject card = r.body.deepCopy();
        card.addProperty("savedBillingAccount", true);
        card.addProperty("balance", (Long.parseLong(number.substring(number.length() - 4)) % 50) + 5.0);
        a.giftCards.add(card);
        return card;
    }

    /** Renames a saved card or gives it another design: {"cardName"?, "designId"?}. */
    private synchronized Object updateGiftCard(LegacyHttp.Request r) {
        Account a = account(r);
        for (JsonObject card : a.giftCards) {
            if (card.get("cardNumber").getAsString().equals(r.param("cardNumber"))) {
                String name = r.str("cardName");
                if (name != null) {
                    if (name.trim().isEmpty()) throw LegacyHttp.fail(400, "Give the card a name.");
                    card.addProperty("cardName", name.trim());
                }
                if (r.body.has("designId") && !r.body.get("designId").isJsonNull()) {
                    int designId = r.body.get("designId").getAsInt();
                    if (designs.stream().noneMatch(d -> d.get("designId").getAsInt() == designId)) throw LegacyHttp.fail(400, "No such design.");
                    card.addProperty("designId", designId);
                }
                return card;
            }
        }
        throw LegacyHttp.fail(404, "No such card in your account.");
    }

    /** Issues a new digital card (16-digit number, 4-digit PIN) loaded with 5 to 500 dollars. */
    private synchronized Object purchaseGiftCard(LegacyHttp.Request r) {
        Account a = account(r);
        double amount = r.body.has("amount") ? r.body.get("amount").getAsDouble() : 0;
        if (amount < 5 || amount > 500) throw LegacyHttp.fail(400, "Choose an amount from $5 to $500.");
        long serial = 6000000000000000L + a.giftCards.size() * 7919L + (long) (Math.abs(UUID.randomUUID().getLeastSignificantBits()) % 1000000000L);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumber", Long.toString(serial));
        card.addProperty("cardPin", String.format(Locale.US, "%04d", (int) (serial % 10000)));
        String name = r.str("cardName");
        card.addProperty("cardName", name == null || name.isEmpty() ? "Gift card" : name);
        card.addProperty("designId", r.body.has("designId") ? r.body.get("designId").getAsInt() : 0);
        card.addProperty("balance", amount);
        card.addProperty("savedBillingAccount", true);
        a.giftCards.add(card);
        return card;
    }
}
