// Stand-in for the ordering back end: the in-memory state (users, stores, menu, carts, orders, loyalty) the stub API works on.
package stubs.ordering;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * All data lives here; the API classes read and change it under this object's lock. The seed is a
 * small data set written in code: three stores, one menu with option groups, deal and reward
 * definitions, gift cards and paper receipts.
 */
public final class OrderingState {

    public static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm", Locale.US);
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US);
    public static final double TAX_RATE = 0.08;
    public static final double DELIVERY_FEE = 3.99;
    public static final int POINTS_PER_DOLLAR = 10;

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(5000);

    // ----- records -----

    public static final class User {
        public String id;
        public String externalId;
        public String email;
        public String password;
        public String firstName;
        public String lastName;
        public String phone;
        public String birthday;
        public String zipCode;
        public String country = "US";
        public boolean marketingPn;
        public boolean marketingEmails;
        public boolean terms = true;
        public String favoriteStoreNumbers;
        public String favoriteLocations;
        public String referralCode;
        public String fbUid;
        public String appleUid;
        public String googleSubject;
        public String signupDate;
        public String barcode;
        public long points;
        public String membershipId;
        public final Map<String, Boolean> subscriptions = new LinkedHashMap<>();
        public final List<String> orderIds = new ArrayList<>();
        public final List<Favorite> favorites = new ArrayList<>();
        public final List<BillingAccount> billingAccounts = new ArrayList<>();
        public final List<DeliveryAddress> addresses = new ArrayList<>();
        public final List<LoyaltyEvent> history = new ArrayList<>();
        public final List<String> redeemedIds = new ArrayList<>();
    }

    /** One issued set of sign-in tokens. */
    public static final class Session {
        public String userId;
        public String bffToken;
        public String refreshToken;
        public String loyaltyAuthenticationToken;
        public String loyaltyAccessToken;
        public String checkoutAccessToken;
    }

    public static final class Hours {
        public final String calendarType;
        public final int openMinute;
        public final int closeMinute;

        Hours(String calendarType, int open, int close) {
            this.calendarType = calendarType;
            this.openMinute = open;
            this.closeMinute = close;
        }
    }

    public static final class Store {
        public String restaurantId;
        public String storeNo;
        public String locationId;
        public String name;
        public String phone;
        public String address1;
        public String city;
        public String state;
        public String postalCode;
        public String country = "US";
        public double latitude;
        public double longitude;
        public double utcOffset;
        public int advanceOrderDays = 4;
        public String menuTypeNo = "1";
        public boolean pickup = true;
        public boolean driveThru;
        public boolean curbside;
        public boolean delivery;
        public boolean dineIn;
        public boolean manualFire;
        public boolean splitPayments = true;
        public boolean temporarilyClosed;
        public final List<String> amenities = new ArrayList<>();
        public final List<Hours> hours = new ArrayList<>();
        public final List<String> unavailableItems = new ArrayList<>();
    }

    public static final class Option {
        public String id;
        public String chainOptionId;
        public String name;
        public double cost;
        public int calories;
        public boolean isDefault;
        public final List<OptionGroup> modifiers = new ArrayList<>();
    }

    public static final class OptionGroup {
        public String id;
        public String chainModifierId;
        public String description;
        public int minSelects;
        public int maxSelects;
        public boolean mandatory;
        public final List<Option> options = new ArrayList<>();
    }

    public static final class Product {
        public String id;
        public String chainProductId;
        public String categoryId;
        public String name;
        public String description;
        public double cost;
        public int calories;
        public String image;
        public int maxQuantity = 99;
        public final List<String> unavailableHandoffModes = new ArrayList<>();
        public final List<OptionGroup> groups = new ArrayList<>();
    }

    public static final class Category {
        public String id;
        public String name;
        public String description;
        public String image;
        public final List<String> productIds = new ArrayList<>();
    }

    public static final class CartOption {
        public String id;
        public Option option;
        public int quantity;
    }

    public static final class CartItem {
        public long id;
        public Product product;
        public int quantity;
        public String specialInstructions;
        public String recipient;
        public boolean upsell;
        public final List<CartOption> options = new ArrayList<>();
    }

    public static final class CustomField {
        public long id;
        public String label;
        public String value;
        public boolean required;
        public String regex;
        public String scope;
    }

    public static final class AppliedRedeemable {
        public String cartRedeemableId;
        public Redeemable redeemable;
    }

    public static final class Cart {
        public String id;
        public String restaurantId;
        public String userId;
        /** The X-Device-Id and the app session (x-bff-tracing-session-id) of the request that made the cart. */
        public String deviceId;
        public String sessionId;
        public String handoff = "PICKUP";
        public String timeMode = "asap";
        public LocalDateTime timeWanted;
        public double tip;
        public String street;
        public String city;
        public String zip;
        public String building;
        public String deliveryInstructions;
        public String couponCode;
        public boolean submitted;
        public final List<CartItem> items = new ArrayList<>();
        public final List<CustomField> customFields = new ArrayList<>();
        public final List<AppliedRedeemable> redeemables = new ArrayList<>();
    }

    public static final class Order {
        public String id;
        public String oloId;
        public String vendorId;
        public String vendorName;
        public String userId;
        public String status;
        public String arrivalStatus;
        public String timeMode;
        public String handoff;
        public double subtotal;
        public double tax;
        public double fees;
        public double tip;
        public double discount;
        public double total;
        public LocalDateTime placed;
        public LocalDateTime ready;
        public String street;
        public String city;
        public String zip;
        public String building;
        public String deliveryInstructions;
        public String phone;
        public String receiptCode;
        public boolean receiptClaimed;
        public final List<Map<String, Object>> discounts = new ArrayList<>();
        public final List<CartItem> items = new ArrayList<>();
        public final List<CustomField> customFields = new ArrayList<>();
    }

    public static final class Favorite {
        public String id;
        public String name;
        public boolean isDefault;
        public String restaurantId;
        public final List<CartItem> items = new ArrayList<>();
    }

    public static final class BillingAccount {
        public long accountId;
        public String accountType = "creditcard";
        public String cardType;
        public String cardSuffix;
        public String expiration;
        public boolean isDefault;
        public double balance;
    }

    public static final class DeliveryAddress {
        public String id;
        public String street;
        public String building;
        public String city;
        public String zip;
        public String instructions;
        public String phone;
    }

    /** A deal or a reward definition. Rewards cost points; deals are free. */
    public static final class Redeemable {
        public String id;
        public boolean reward;
        public String name;
        public String description;
        public String image;
        public int points;
        public int priority;
        public String productCategory;
        public String productId;      // discounted product, null for an order-level discount
        public double percentOff;     // 0..1, applied to the product (or the subtotal)
        public double amountOff;
        public boolean online = true;
        public boolean inStore = true;
        public LocalDate expires;
    }

    public static final class LoyaltyEvent {
        public LocalDateTime date;
        public String description;
        public String title;
        public long value;
        public long total;
    }

    public static final class GiftCard {
        public String number;
        public String pin;
        public double balance;
    }

    public static final class PaperReceipt {
        public String barcode;
        public String storeNumber;
        public double total;
        public String claimedBy;
    }

    public static final class Redemption {
        public String id;
        public String userId;
        public Redeemable redeemable;
        public String locationId;
        public String trackingCode;
        public LocalDateTime created;
        public LocalDateTime expires;
    }

    public static final class Feedback {
        public String name;
        public String email;
        public int rating;
        public String comment;
    }

    public static final class PreferenceGroup {
        public String id;
        public String section;
        public String sectionDescription;
        public String title;
        public String description;
        public String type;
        public boolean defaultOn;
    }

    // ----- tables -----

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Store> stores = new LinkedHashMap<>();
    public final Map<String, Category> categories = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Option> options = new LinkedHashMap<>();
    public final Map<String, Cart> carts = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Redeemable> redeemables = new LinkedHashMap<>();
    public final Map<String, GiftCard> giftCards = new LinkedHashMap<>();
    public final Map<String, PaperReceipt> receipts = new LinkedHashMap<>();
    public final Map<String, Redemption> redemptions = new LinkedHashMap<>();
    public final Map<String, String> mfaCodes = new LinkedHashMap<>();
    public final Map<String, String> passwordResets = new LinkedHashMap<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<PreferenceGroup> preferenceGroups = new ArrayList<>();
    /** The X-Device-Id and the app session of the GraphQL request being answered (set under the state's lock). */
    public String callerDeviceId;
    public String callerSessionId;

    public OrderingState() {
        seed();
    }

    public synchronized String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    public long newNumber() {
        return ids.incrementAndGet();
    }

    public String token() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String sixDigits() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    public static double money(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    // ----- lookups -----

    public User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) {
            if (email.equalsIgnoreCase(u.email)) return u;
        }
        return null;
    }

    /** Finds the user behind any of the tokens a session carries. */
    public User userByToken(String token) {
        if (token == null) return null;
        for (Session s : sessions.values()) {
            if (token.equals(s.loyaltyAuthenticationToken) || token.equals(s.loyaltyAccessToken)
                    || token.equals(s.checkoutAccessToken) || token.equals(s.bffToken)) {
                return users.get(s.userId);
            }
        }
        return null;
    }

    public Session newSession(User u) {
        Session s = new Session();
        s.userId = u.id;
        s.bffToken = "bff-" + token();
        s.refreshToken = "rt-" + token();
        s.loyaltyAuthenticationToken = "lat-" + token();
        s.loyaltyAccessToken = "lac-" + token();
        s.checkoutAccessToken = "cat-" + token();
        sessions.put(s.refreshToken, s);
        return s;
    }

    public User newUser(String email, String password, String first, String last) {
        User u = new User();
        u.id = newId("U");
        u.externalId = "ext-" + u.id;
        u.email = email;
        u.password = password;
        u.firstName = first;
        u.lastName = last;
        u.signupDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE);
        u.barcode = "9" + String.format("%011d", Math.abs(u.id.hashCode()) % 100_000_000_000L);
        u.membershipId = "M" + u.id.substring(1);
        u.referralCode = (first == null || first.isEmpty() ? "FAN" : first.toUpperCase(Locale.US)) + u.id.substring(1);
        for (PreferenceGroup g : preferenceGroups) {
            u.subscriptions.put(g.id, g.defaultOn);
        }
        users.put(u.id, u);
        return u;
    }

    public void addPoints(User u, long points, String title, String description) {
        u.points += points;
        LoyaltyEvent e = new LoyaltyEvent();
        e.date = LocalDateTime.now();
        e.title = title;
        e.description = description;
        e.value = points;
        e.total = u.points;
        u.history.add(0, e);
    }

    // ----- cart arithmetic -----

    public static double optionTotal(CartItem item) {
        double sum = 0;
        for (CartOption o : item.options) sum += o.option.cost * Math.max(1, o.quantity);
        return sum;
    }

    public static double itemBase(CartItem item) {
        return money(item.product.cost + optionTotal(item));
    }

    public static double itemTotal(CartItem item) {
        return money(itemBase(item) * item.quantity);
    }

    public double subtotal(Cart c) {
        double s = 0;
        for (CartItem i : c.items) s += itemTotal(i);
        return money(s);
    }

    /** Discount from applied rewards and deals, never more than the subtotal. */
    public double discount(Cart c) {
        double d = 0;
        for (AppliedRedeemable a : c.redeemables) {
            Redeemable r = a.redeemable;
            if (r.productId != null) {
                for (CartItem i : c.items) {
                    if (i.product.id.equals(r.productId)) {
                        d += r.amountOff > 0 ? r.amountOff : itemBase(i) * r.percentOff;
                        break;
                    }
                }
            } else {
                d += r.amountOff > 0 ? r.amountOff : subtotal(c) * r.percentOff;
            }
        }
        return money(Math.min(d, subtotal(c)));
    }

    public double fees(Cart c) {
        return "DISPATCH".equals(c.handoff) && !c.items.isEmpty() ? DELIVERY_FEE : 0;
    }

    public double tax(Cart c) {
        return money((subtotal(c) - discount(c)) * TAX_RATE);
    }

    public double total(Cart c) {
        return money(subtotal(c) - discount(c) + tax(c) + fees(c) + c.tip);
    }

    public long estimatedPoints(Cart c) {
        return (long) Math.floor(subtotal(c) - discount(c)) * POINTS_PER_DOLLAR;
    }

    // ----- store hours -----

    /**
     * The stores' UTC offset in hours: the setting stub.ordering.utcOffset, -6 by default; "midday" takes the zone where
     * it is now between noon and one (and writes it back to the setting), so that a test run at any hour finds the
     * stores open.
     */
    public static final double STORE_UTC_OFFSET = storeUtcOffset();

    private static double storeUtcOffset() {
        String setting = System.getProperty("stub.ordering.utcOffset", "-6");
        if (!setting.equals("midday")) return Double.parseDouble(setting);
        int offset = 12 - LocalDateTime.now(java.time.ZoneOffset.UTC).getHour();
        System.setProperty("stub.ordering.utcOffset", String.valueOf(offset));
        return offset;
    }

    public LocalDateTime storeNow(Store s) {
        return LocalDateTime.now(java.time.ZoneOffset.UTC).plusMinutes((long) (s.utcOffset * 60));
    }

    public Hours hoursOf(Store s, String calendarType) {
        for (Hours h : s.hours) {
            if (h.calendarType.equals(calendarType)) return h;
        }
        return null;
    }

    /** Status of one calendar: OPEN_UNTIL, CLOSING_SOON, CLOSED_UNTIL, or TEMPORARILY_CLOSED. */
    public Map<String, Object> calendarStatus(Store s, String calendarType) {
        Hours h = hoursOf(s, calendarType);
        if (h == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("__typename", "CalendarStatus");
        LocalDateTime now = storeNow(s);
        int minute = now.getHour() * 60 + now.getMinute();
        LocalDateTime open = now.toLocalDate().atStartOfDay().plusMinutes(h.openMinute);
        LocalDateTime close = now.toLocalDate().atStartOfDay().plusMinutes(h.closeMinute);
        if (s.temporarilyClosed) {
            m.put("status", "TEMPORARILY_CLOSED");
            m.put("nextEventTime", null);
        } else if (minute >= h.openMinute && minute < h.closeMinute) {
            m.put("status", h.closeMinute - minute <= 30 ? "CLOSING_SOON" : "OPEN_UNTIL");
            m.put("nextEventTime", close.format(STAMP));
        } else {
            m.put("status", "CLOSED_UNTIL");
            m.put("nextEventTime", (minute < h.openMinute ? open : open.plusDays(1)).format(STAMP));
        }
        return m;
    }

    public boolean isOpen(Store s, String calendarType, LocalDateTime at) {
        Hours h = hoursOf(s, calendarType);
        if (h == null || s.temporarilyClosed) return false;
        int minute = at.getHour() * 60 + at.getMinute();
        return minute >= h.openMinute && minute < h.closeMinute;
    }

    public static String calendarFor(String handoff) {
        switch (handoff) {
            case "DISPATCH": return "DISPATCH";
            case "DRIVETHRU": return "DRIVE_THRU";
            case "DINEIN": return "DINE_IN";
            case "ELVETRO": return "ELVETRO_PICKUP";
            default: return "CARRYOUT";
        }
    }

    /** Normalises the handoff names clients send into the cart's deliveryMode values. */
    public static String handoff(String raw) {
        if (raw == null) return "PICKUP";
        String v = raw.toUpperCase(Locale.US).replace("_", "").replace("-", "");
        switch (v) {
            case "DISPATCH": case "DELIVERY": return "DISPATCH";
            case "CURBSIDE": case "ELVETRO": return "ELVETRO";
            case "DRIVETHRU": return "DRIVETHRU";
            case "DINEIN": return "DINEIN";
            case "PICKUP": case "COUNTER": case "PICKUPINSIDE": case "CARRYOUT": return "PICKUP";
            default: return null;
        }
    }

    public boolean supports(Store s, String handoff) {
        switch (handoff) {
            case "DISPATCH": return s.delivery;
            case "DRIVETHRU": return s.driveThru;
            case "DINEIN": return s.dineIn;
            case "ELVETRO": return s.curbside;
            default: return s.pickup;
        }
    }

    public static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return r * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ----- seed -----

    private Store store(String rid, String no, String name, String street, String city, String st, String zip,
                        double lat, double lon) {
        Store s = new Store();
        s.restaurantId = rid;
        s.storeNo = no;
        s.locationId = "L" + no;
        s.name = name;
        s.phone = "(555) 010-" + no.substring(no.length() - 4);
        s.address1 = street;
        s.city = city;
        s.state = st;
        s.postalCode = zip;
        s.latitude = lat;
        s.longitude = lon;
        s.utcOffset = STORE_UTC_OFFSET;
        stores.put(rid, s);
        return s;
    }

    private Option option(String id, String name, double cost, int cal, boolean def) {
        Option o = new Option();
        o.id = id;
        o.chainOptionId = "c" + id;
        o.name = name;
        o.cost = cost;
        o.calories = cal;
        o.isDefault = def;
        options.put(id, o);
        return o;
    }

    private OptionGroup group(String id, String description, int min, int max, Option... opts) {
        OptionGroup g = new OptionGroup();
        g.id = id;
        g.chainModifierId = "c" + id;
        g.description = description;
        g.minSelects = min;
        g.maxSelects = max;
        g.mandatory = min > 0;
        for (Option o : opts) g.options.add(o);
        return g;
    }

    private Product product(String id, Category cat, String name, String description, double cost, int cal,
                            OptionGroup... groups) {
        Product p = new Product();
        p.id = id;
        p.chainProductId = "c" + id;
        p.categoryId = cat.id;
        p.name = name;
        p.description = description;
        p.cost = cost;
        p.calories = cal;
        p.image = "product-" + id + ".png";
        for (OptionGroup g : groups) p.groups.add(g);
        products.put(id, p);
        cat.productIds.add(id);
        return p;
    }

    private Category category(String id, String name, String description) {
        Category c = new Category();
        c.id = id;
        c.name = name;
        c.description = description;
        c.image = "category-" + id + ".png";
        categories.put(id, c);
        return c;
    }

    private Redeemable redeemable(String id, boolean reward, String name, String description, int points,
                                  String productId, double percentOff, double amountOff, String category) {
        Redeemable r = new Redeemable();
        r.id = id;
        r.reward = reward;
        r.name = name;
        r.description = description;
        r.points = points;
        r.productId = productId;
        r.percentOff = percentOff;
        r.amountOff = amountOff;
        r.productCategory = category;
        r.image = "redeemable-" + id + ".png";
        r.priority = redeemables.size() + 1;
        r.expires = LocalDate.now().plusDays(30);
        redeemables.put(id, r);
        return r;
    }

    private void seed() {
        Store a = store("1001", "41001", "Main Street", "100 Main St", "Minneapolis", "MN", "55401", 44.9800, -93.2650);
        a.driveThru = true;
        a.curbside = true;
        a.delivery = true;
        a.manualFire = true;
        a.amenities.add("DRIVE_THRU");
        a.amenities.add("WIFI");
        a.amenities.add("MOBILE_ORDERING");
        a.hours.add(new Hours("BUSINESS", 10 * 60, 22 * 60));
        a.hours.add(new Hours("CARRYOUT", 10 * 60, 22 * 60));
        a.hours.add(new Hours("DRIVE_THRU", 10 * 60, 23 * 60));
        a.hours.add(new Hours("ELVETRO_PICKUP", 11 * 60, 21 * 60));
        a.hours.add(new Hours("DISPATCH", 11 * 60, 21 * 60));

        Store b = store("1002", "41002", "Lakeside", "2500 Lake St", "Minneapolis", "MN", "55408", 44.9480, -93.2980);
        b.dineIn = true;
        b.manualFire = true;
        b.amenities.add("DINE_IN");
        b.amenities.add("RESTROOMS");
        b.amenities.add("MOBILE_ORDERING");
        b.hours.add(new Hours("BUSINESS", 11 * 60, 21 * 60));
        b.hours.add(new Hours("CARRYOUT", 11 * 60, 21 * 60));
        b.hours.add(new Hours("DINE_IN", 11 * 60, 21 * 60));

        Store c = store("1003", "41003", "Riverside", "75 River Rd", "Saint Paul", "MN", "55102", 44.9440, -93.0930);
        c.driveThru = true;
        c.delivery = true;
        c.amenities.add("DRIVE_THRU");
        c.hours.add(new Hours("BUSINESS", 0, 24 * 60 - 1));
        c.hours.add(new Hours("CARRYOUT", 0, 24 * 60 - 1));
        c.hours.add(new Hours("DRIVE_THRU", 0, 24 * 60 - 1));
        c.hours.add(new Hours("DISPATCH", 10 * 60, 22 * 60));

        Category burgers = category("10", "Burgers", "Grilled to order");
        Category treats = category("20", "Frozen Treats", "Blended and dipped");
        Category sides = category("30", "Sides", "Fries, rings and more");
        Category drinks = category("40", "Drinks", "Cold and fizzy");

        OptionGroup cheese = group("G100", "Cheese", 0, 1,
                option("O101", "American Cheese", 0.60, 70, true),
                option("O102", "Pepper Jack", 0.80, 80, false));
        OptionGroup toppings = group("G110", "Toppings", 0, 4,
                option("O111", "Lettuce", 0, 5, true),
                option("O112", "Tomato", 0, 5, true),
                option("O113", "Onion", 0, 10, false),
                option("O114", "Bacon", 1.50, 90, false));
        product("P1001", burgers, "Classic Burger", "Quarter pound with pickles", 5.49, 540, cheese, toppings);
        product("P1002", burgers, "Double Burger", "Two patties, twice the fun", 7.29, 820, cheese, toppings);
        product("P1003", burgers, "Crispy Chicken Sandwich", "Crispy fillet with mayo", 6.19, 600, toppings);

        OptionGroup size = group("G200", "Size", 1, 1,
                option("O201", "Small", 0, 0, false),
                option("O202", "Medium", 1.00, 180, true),
                option("O203", "Large", 1.80, 360, false));
        Option cookie = option("O211", "Cookie Dough", 0.99, 130, false);
        Option brownie = option("O212", "Brownie", 0.99, 140, false);
        OptionGroup extra = group("G215", "Extra Portion", 0, 1, option("O216", "Double Mix-in", 0.79, 60, false));
        cookie.modifiers.add(extra);
        OptionGroup mixins = group("G210", "Mix-ins", 0, 2, cookie, brownie, option("O213", "Candy Pieces", 0.99, 120, false));
        product("P2001", treats, "Blended Treat", "Soft serve blended with your mix-ins", 4.59, 520, size, mixins);
        product("P2002", treats, "Dipped Cone", "Vanilla cone dipped in chocolate", 3.29, 330, size);
        product("P2003", treats, "Sundae", "Topped with fudge", 4.19, 410, size);

        OptionGroup sideSize = group("G300", "Size", 1, 1,
                option("O301", "Regular", 0, 0, true),
                option("O302", "Large", 1.00, 150, false));
        product("P3001", sides, "Fries", "Golden and salted", 2.49, 320, sideSize);
        product("P3002", sides, "Onion Rings", "Battered rings", 2.99, 360, sideSize);

        OptionGroup drinkSize = group("G400", "Size", 1, 1,
                option("O401", "Small", 0, 0, false),
                option("O402", "Medium", 0.40, 0, true),
                option("O403", "Large", 0.80, 0, false));
        product("P4001", drinks, "Soft Drink", "Fountain drink", 1.99, 200, drinkSize);
        // a required choice with no default: the bottle's size must be picked
        OptionGroup bottle = group("G410", "Bottle", 1, 1,
                option("O411", "16.9 oz", 0, 0, false),
                option("O412", "1 liter", 0.60, 0, false));
        product("P4002", drinks, "Bottled Water", "Still water", 1.79, 0, bottle);
        b.unavailableItems.add("P3002");

        redeemable("D1", false, "Free Fries", "Free regular fries with any purchase", 0, "P3001", 1.0, 0, "FOOD");
        redeemable("D2", false, "$2 Off Your Order", "Two dollars off an order of $10 or more", 0, null, 0, 2.00, "NONE");
        redeemable("D3", false, "Half-price Blended Treat", "Any size, half price", 0, "P2001", 0.5, 0, "TREAT");
        redeemable("R1", true, "Free Dipped Cone", "Redeem for one dipped cone", 250, "P2002", 1.0, 0, "TREAT");
        redeemable("R2", true, "Free Classic Burger", "Redeem for one classic burger", 600, "P1001", 1.0, 0, "FOOD");
        redeemable("R3", true, "Free Blended Treat", "Redeem for one blended treat", 900, "P2001", 1.0, 0, "TREAT");

        GiftCard g1 = new GiftCard();
        g1.number = "6000000000001234";
        g1.pin = "1234";
        g1.balance = 25.00;
        giftCards.put(g1.number, g1);
        GiftCard g2 = new GiftCard();
        g2.number = "6000000000005678";
        g2.pin = "5678";
        g2.balance = 7.50;
        giftCards.put(g2.number, g2);

        String[][] paper = {{"41001202612140001", "41001", "12.40"}, {"41002202612140002", "41002", "23.75"},
                {"41003202612140003", "41003", "8.10"}, {"41003202612150004", "41003", "5.25"}};
        for (String[] p : paper) {
            PaperReceipt r = new PaperReceipt();
            r.barcode = p[0];
            r.storeNumber = p[1];
            r.total = Double.parseDouble(p[2]);
            receipts.put(r.barcode, r);
        }

        String[][] prefs = {
                {"SG1", "Email", "Messages we send by email", "Offers and news", "Deals, new treats and news", "EMAIL", "true"},
                {"SG2", "Email", "Messages we send by email", "Rewards updates", "Points and reward reminders", "EMAIL", "true"},
                {"SG3", "Push", "Notifications on this device", "Order updates", "When your order is ready", "PUSH", "true"},
                {"SG4", "Push", "Notifications on this device", "Promotions", "Limited-time offers", "PUSH", "false"}};
        for (String[] p : prefs) {
            PreferenceGroup g = new PreferenceGroup();
            g.id = p[0];
            g.section = p[1];
            g.sectionDescription = p[2];
            g.title = p[3];
            g.description = p[4];
            g.type = p[5];
            g.defaultOn = Boolean.parseBoolean(p[6]);
            preferenceGroups.add(g);
        }

        User demo = newUser("fan@example.com", "Password1!", "Pat", "Fan");
        demo.phone = "5550100100";
        demo.zipCode = "55401";
        demo.favoriteStoreNumbers = a.locationId;
        demo.favoriteLocations = a.locationId;
        demo.marketingEmails = true;
        addPoints(demo, 400, "Bonus Points Earned", "Points for joining");
        BillingAccount card = new BillingAccount();
        card.accountId = newNumber();
        card.cardType = "Visa";
        card.cardSuffix = "1111";
        card.expiration = "2030-12";
        card.isDefault = true;
        demo.billingAccounts.add(card);
        BillingAccount second = new BillingAccount();
        second.accountId = newNumber();
        second.cardType = "Mastercard";
        second.cardSuffix = "4444";
        second.expiration = "2029-06";
        demo.billingAccounts.add(second);
        DeliveryAddress home = new DeliveryAddress();
        home.id = newId("A");
        home.street = "200 Hennepin Ave";
        home.city = "Minneapolis";
        home.zip = "55401";
        home.phone = demo.phone;
        demo.addresses.add(home);
    }
}
