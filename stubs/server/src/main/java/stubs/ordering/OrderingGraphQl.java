// Stand-in for the ordering GraphQL API: root fields computed from OrderingState and the request's arguments.
package stubs.ordering;

import stubs.graphql.GqlException;
import stubs.graphql.GqlExecutor;
import stubs.graphql.GqlExecutor.Resolver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.ordering.OrderingState.AppliedRedeemable;
import stubs.ordering.OrderingState.BillingAccount;
import stubs.ordering.OrderingState.Cart;
import stubs.ordering.OrderingState.CartItem;
import stubs.ordering.OrderingState.CartOption;
import stubs.ordering.OrderingState.Category;
import stubs.ordering.OrderingState.CustomField;
import stubs.ordering.OrderingState.DeliveryAddress;
import stubs.ordering.OrderingState.Favorite;
import stubs.ordering.OrderingState.Hours;
import stubs.ordering.OrderingState.LoyaltyEvent;
import stubs.ordering.OrderingState.Option;
import stubs.ordering.OrderingState.OptionGroup;
import stubs.ordering.OrderingState.Order;
import stubs.ordering.OrderingState.PreferenceGroup;
import stubs.ordering.OrderingState.Product;
import stubs.ordering.OrderingState.Redeemable;
import stubs.ordering.OrderingState.Redemption;
import stubs.ordering.OrderingState.Session;
import stubs.ordering.OrderingState.Store;
import stubs.ordering.OrderingState.User;
import stubs.spreedly.SpreedlyServer;

/**
 * Builds the executor for the ordering API. Objects are maps with every field the app's operation
 * documents select; the executor writes only the selected ones. Fields with arguments are
 * resolvers. Every resolver runs under the state's lock.
 */
public final class OrderingGraphQl {

    private final OrderingState st;

    public OrderingGraphQl(OrderingState state) {
        this.st = state;
    }

    public GqlExecutor executor() {
        GqlExecutor ex = new GqlExecutor();
        // users and sign-in
        ex.root("signUpWithEmail", locked(this::signUpWithEmail));
        ex.root("signInWithGoogle", locked(a -> socialSignIn("google", OrderingServer.s(a, "idToken"), null, OrderingServer.s(a, "basketId"))));
        ex.root("signInWithFacebook", locked(a -> socialSignIn("facebook", OrderingServer.s(a, "faceBookToken"),
                OrderingServer.s(a, "faceBookUserId"), OrderingServer.s(a, "basketId"))));
        ex.root("customer", locked(this::customerField));
        ex.root("completeCustomerProfile", locked(a -> updateCustomer(a, "customer")));
        ex.root("updateCustomerProfile", locked(a -> updateCustomer(a, "c")));
        ex.root("changePassword", locked(this::changePassword));
        ex.root("forgotPassword", locked(this::forgotPassword));
        // stores and menu
        ex.root("store", locked(this::storeField));
        ex.root("nearbyStores", locked(this::nearbyStores));
        ex.root("dispatchStores", locked(this::dispatchStores));
        ex.root("menuItemModifiersMobile", locked(this::modifiers));
        ex.root("productUpsellRecommendations", locked(this::recommendations));
        ex.root("availableOrderTimes", locked(this::availableOrderTimes));
        // carts
        ex.root("createCart", locked(this::createCart));
        ex.root("fetchCart", locked(a -> cartMap(cart(a, "cartId"))));
        ex.root("addCartItems", locked(a -> addItems(a, false)));
        ex.root("updateCartItems", locked(a -> addItems(a, true)));
        ex.root("removeCartItem", locked(this::removeItem));
        ex.root("changeCartHandoffMethod", locked(this::changeHandoff));
        ex.root("setCartAsap", locked(this::setAsap));
        ex.root("setCartTimeWanted", locked(this::setTimeWanted));
        ex.root("setCartTipAmount", locked(this::setTip));
        ex.root("setCartCustomField", locked(this::setCustomField));
        ex.root("validateCart", locked(this::validateCart));
        ex.root("transferBasket", locked(this::transferBasket));
        ex.root("createDispatchBasket", locked(this::createDispatchBasket));
        ex.root("createDispatchBasketWithAddressId", locked(this::createDispatchBasketWithAddressId));
        ex.root("updateDispatchBasket", locked(this::updateDispatchBasket));
        ex.root("userDeliveryAddresses", locked(this::deliveryAddresses));
        // orders
        ex.root("submitOrderWithCreditCard", locked(a -> submit(a, "credit")));
        ex.root("submitOrderWithSavedCard", locked(a -> submit(a, "saved")));
        ex.root("submitOrderWithGiftCardOrSplitPayment", locked(a -> submit(a, "split")));
        ex.root("submitManualFireOrder", locked(this::submitManualFire));
        ex.root("order", locked(a -> orderMap(order(OrderingServer.s(a, "id")))));
        ex.root("cancelOrder", locked(this::cancelOrder));
        ex.root("orderDispatchStatus", locked(this::dispatchStatus));
        ex.root("createCartFromPreviousOrder", locked(this::cartFromOrder));
        // favorites
        ex.root("favorites", locked(this::favorites));
        ex.root("addFavorite", locked(this::addFavorite));
        ex.root("deleteFavorite", locked(this::deleteFavorite));
        ex.root("addFavoriteItemsToCart", locked(this::addFavoriteItems));
        // loyalty
        ex.root("loyaltyAccountWithRedeemables", locked(this::loyaltyAccount));
        ex.root("applyRedeemableToCart", locked(this::applyRedeemable));
        ex.root("removeRedeemableFromCart", locked(this::removeRedeemable));
        ex.root("createRedemption", locked(this::createRedemption));
        ex.root("rewardsHistory", locked(this::rewardsHistory));
        // account settings
        ex.root("updateDefaultCreditCard", locked(this::updateDefaultCard));
        ex.root("deleteBillingAccount", locked(this::deleteBillingAccount));
        ex.root("setUserSubscriptionGroupStatuses", locked(this::setSubscriptions));
        ex.root("postConsumerFeedback", locked(this::postFeedback));
        // test-only
        ex.root("testMfaCode", locked(a -> st.mfaCodes.get(lower(OrderingServer.s(a, "email")))));
        return ex;
    }

    private Resolver locked(Resolver r) {
        return args -> {
            synchronized (st) {
                return r.resolve(args);
            }
        };
    }

    // ===================== helpers =====================

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    private static String s(Map<String, Object> a, String k) {
        return OrderingServer.s(a, k);
    }

    private static String lower(String v) {
        return v == null ? null : v.toLowerCase(Locale.US);
    }

    private static boolean blank(String v) {
        return v == null || v.isBlank();
    }

    private Cart cart(Map<String, Object> a, String key) {
        String id = s(a, key);
        Cart c = id == null ? null : st.carts.get(id);
        if (c == null) throw new GqlException("CartNotFound: no cart with id " + id);
        return c;
    }

    private Cart openCart(Map<String, Object> a, String key) {
        Cart c = cart(a, key);
        if (c.submitted) throw new GqlException("CartAlreadySubmitted: cart " + c.id + " was already ordered");
        return c;
    }

    private Store store(String restaurantId) {
        Store s = restaurantId == null ? null : st.stores.get(restaurantId);
        if (s == null) throw new GqlException("RestaurantNotFound: no restaurant with id " + restaurantId);
        return s;
    }

    private Order order(String id) {
        if (id == null) throw new GqlException("OrderNotFound: no order id given");
        Order o = st.orders.get(id);
        if (o == null) {
            for (Order x : st.orders.values()) {
                if (id.equals(x.oloId) || id.equals(x.vendorId) || id.equals(x.receiptCode)) return x;
            }
            throw new GqlException("OrderNotFound: no order with id " + id);
        }
        return o;
    }

    private User userOrNull(String... tokens) {
        for (String t : tokens) {
            User u = st.userByToken(t);
            if (u != null) return u;
        }
        return null;
    }

    private User requireUser(String... tokens) {
        User u = userOrNull(tokens);
        if (u == null) throw new GqlException("InvalidCredentials: sign-in token not recognised");
        return u;
    }

    private static double d(Map<String, Object> a, String k, double fallback) {
        Object v = a == null ? null : a.get(k);
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof String) {
            try {
                return Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                throw new GqlException("InvalidInput: not a number for " + k + ": " + v);
            }
        }
        return fallback;
    }

    private static boolean b(Map<String, Object> a, String k, boolean fallback) {
        Object v = a == null ? null : a.get(k);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof String) return Boolean.parseBoolean((String) v);
        return fallback;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Map<String, Object> a, String k) {
        Object v = a == null ? null : a.get(k);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> a, String k) {
        Object v = a == null ? null : a.get(k);
        return v instanceof List ? (List<Object>) v : new ArrayList<>();
    }

    // ===================== users =====================

    private Map<String, Object> authInfo(User u, Session s, boolean basketCleared, boolean fbNew, boolean googleNew) {
        return m("__typename", "AuthenticationInformation",
                "bffToken", s.bffToken, "refreshToken", s.refreshToken,
                "loyaltyAuthenticationToken", s.loyaltyAuthenticationToken,
                "loyaltyAccessToken", s.loyaltyAccessToken, "checkoutAccessToken", s.checkoutAccessToken,
                "externalId", u.externalId, "basketClearedOnLogin", basketCleared,
                "facebookSignup", fbNew, "googleSignup", googleNew, "userProfile", customerMap(u));
    }

    Map<String, Object> customerMap(User u) {
        if (u == null) return null;
        return m("__typename", "Customer", "id", u.id, "externalId", u.externalId, "emailAddress", u.email,
                "favoriteStoreNumbers", u.favoriteStoreNumbers, "firstName", u.firstName, "lastName", u.lastName,
                "marketingPnSubscription", u.marketingPn, "subscribeToMarketingEmails", u.marketingEmails,
                "termsConditions", u.terms, "favoriteLocations", u.favoriteLocations, "birthday", u.birthday,
                "address", m("phoneNumber", u.phone, "zipCode", u.zipCode, "country", u.country),
                "loyaltySignupDate", u.signupDate, "userAsBarcode", u.barcode, "referralCode", u.referralCode,
                "fbUid", u.fbUid, "appleUid", u.appleUid,
                "billingAccounts", (Resolver) a -> billingAccounts(u),
                "orderHistory", (Resolver) a -> orderHistory(u),
                "preferenceCenter", preferenceCenter(u));
    }

    private Object signUpWithEmail(Map<String, Object> a) {
        Map<String, Object> in = obj(a, "userInput");
        if (in == null) throw new GqlException("InvalidAccountDetails: userInput is required");
        String email = s(in, "emailAddress");
        String password = s(in, "password");
        if (blank(email) || !email.contains("@")) throw new GqlException("InvalidAccountDetails: a valid email address is required");
        if (blank(password) || password.length() < 8) throw new GqlException("InvalidAccountDetails: the password must have at least 8 characters");
        String confirm = s(in, "passwordConfirmation");
        if (confirm != null && !confirm.equals(password)) throw new GqlException("InvalidAccountDetails: the passwords do not match");
        if (st.userByEmail(email) != null) throw new GqlException("InvalidAccountDetails: an account with this email exists");
        String referral = s(in, "referralCode");
        User referrer = null;
        if (!blank(referral)) {
            for (User x : st.users.values()) if (referral.equalsIgnoreCase(x.referralCode)) referrer = x;
            if (referrer == null) throw new GqlException("InvalidReferralCode: unknown referral code " + referral);
        }
        User u = st.newUser(email, password, s(in, "firstName"), s(in, "lastName"));
        applyUserFields(u, in);
        st.addPoints(u, 0, "Joined", "Account created");
        if (referrer != null) st.addPoints(referrer, 100, "Bonus Points Earned", "A friend joined with your code");
        return authInfo(u, st.newSession(u), false, false, false);
    }

    private void applyUserFields(User u, Map<String, Object> in) {
        if (in.containsKey("firstName")) u.firstName = s(in, "firstName");
        if (in.containsKey("lastName")) u.lastName = s(in, "lastName");
        // The app sends a birthday as a date of 1900 ("1900-11-03", account/UserRepository); the account keeps and answers
        // its month and day ("11/03"), the form the app reads from Customer.birthday. Other text is kept as it came.
        if (in.containsKey("birthday")) u.birthday = s(in, "birthday") == null ? null
                : s(in, "birthday").replaceAll("^\\d{4}-(\\d\\d)-(\\d\\d)$", "$1/$2");
        if (in.containsKey("country") && s(in, "country") != null) u.country = s(in, "country");
        if (in.containsKey("phoneNumber")) u.phone = s(in, "phoneNumber");
        if (in.containsKey("zipCode")) u.zipCode = s(in, "zipCode");
        if (in.containsKey("marketingPnSubscription")) u.marketingPn = b(in, "marketingPnSubscription", false);
        if (in.containsKey("subscribeToMarketingEmails")) u.marketingEmails = b(in, "subscribeToMarketingEmails", false);
        if (in.containsKey("termsConditions")) u.terms = b(in, "termsConditions", true);
        // One favourite store, by its location id, answered in both fields: the app reads both as that id (the
        // location list marks favoriteLocations, the profile looks favoriteStoreNumbers up by location id); sign-up
        // sends the one, a profile save the other.
        if (in.containsKey("favoriteLocations")) u.favoriteLocations = u.favoriteStoreNumbers = s(in, "favoriteLocations");
        if (in.containsKey("favoriteStoreNumbers")) u.favoriteStoreNumbers = u.favoriteLocations = s(in, "favoriteStoreNumbers");
        if (in.containsKey("fbUid")) u.fbUid = s(in, "fbUid");
        if (in.containsKey("appleUid")) u.appleUid = s(in, "appleUid");
        Map<String, Object> address = obj(in, "address");
        if (address != null) {
            if (address.containsKey("phoneNumber")) u.phone = s(address, "phoneNumber");
            if (address.containsKey("zipCode")) u.zipCode = s(address, "zipCode");
        }
    }

    /** Provider sign-in: the provider token names the account; a new token makes a new account. */
    private Object socialSignIn(String provider, String token, String providerUserId, String basketId) {
        if (blank(token)) throw new GqlException("InvalidCredentials: missing " + provider + " token");
        String subject = provider + ":" + (blank(providerUserId) ? token : providerUserId);
        User found = null;
        for (User x : st.users.values()) if (subject.equals(x.googleSubject)) found = x;
        boolean created = found == null;
        if (created) {
            String email = token.contains("@") ? token : provider + "-" + Math.abs(subject.hashCode()) + "@users.invalid";
            found = st.userByEmail(email);
            if (found == null) {
                found = st.newUser(email, null, null, null);
                found.terms = false; // a provider's new account accepts the terms when it completes its profile
            }
            found.googleSubject = subject;
            if (provider.equals("facebook")) found.fbUid = blank(providerUserId) ? token : providerUserId;
        }
        boolean cleared = false;
        if (basketId != null && st.carts.containsKey(basketId)) {
            st.carts.get(basketId).userId = found.id;
        }
        return authInfo(found, st.newSession(found), cleared, created && provider.equals("facebook"),
                created && provider.equals("google"));
    }

    private Object customerField(Map<String, Object> a) {
        return customerMap(requireUser(s(a, "loyaltyAuthenticationToken"), s(a, "loyaltyAccessToken")));
    }

    private Object updateCustomer(Map<String, Object> a, String inputKey) {
        User u = requireUser(s(a, "loyaltyAuthenticationToken"), s(a, "loyaltyAccessToken"));
        Map<String, Object> in = obj(a, inputKey);
        if (in != null) {
            String email = s(in, "emailAddress");
            if (email != null && !email.equalsIgnoreCase(u.email)) {
                if (!email.contains("@")) throw new GqlException("InvalidAccountDetails: invalid email address");
                if (st.userByEmail(email) != null) throw new GqlException("AccountAlreadyExists: email in use");
                u.email = email;
            }
            applyUserFields(u, in);
        }
        return customerMap(u);
    }

    private Object changePassword(Map<String, Object> a) {
        User u = requireUser(s(a, "loyaltyAccessToken"));
        String current = s(a, "currentPassword");
        String next = s(a, "password");
        if (u.password == null || !u.password.equals(current)) throw new GqlException("CurrentPasswordDoesNotMatch");
        if (blank(next) || next.length() < 8 || !next.equals(s(a, "confirmPassword"))) throw new GqlException("InvalidAccountDetails");
        u.password = next;
        return m("id", u.id);
    }

    private Object forgotPassword(Map<String, Object> a) {
        User u = st.userByEmail(s(a, "email"));
        if (u == null) return false;
        String code = st.token().substring(0, 12);
        st.passwordResets.put(code, u.id);
        System.err.println("[ordering] password reset link for " + u.email + ": reset code " + code);
        return true;
    }

    private Object preferenceCenter(User u) {
        List<Object> sections = new ArrayList<>();
        Map<String, List<Object>> bySection = new LinkedHashMap<>();
        Map<String, String> sectionText = new LinkedHashMap<>();
        for (PreferenceGroup g : st.preferenceGroups) {
            boolean on = u.subscriptions.getOrDefault(g.id, g.defaultOn);
            bySection.computeIfAbsent(g.section, k -> new ArrayList<>()).add(m("title", g.title, "preferenceId", g.id,
                    "description", g.description, "legalCopy", "You can change this at any time.",
                    "subscriptionType", g.type, "status", on));
            sectionText.put(g.section, g.sectionDescription);
        }
        for (Map.Entry<String, List<Object>> e : bySection.entrySet()) {
            boolean any = false;
            for (Object p : e.getValue()) any |= Boolean.TRUE.equals(((Map<?, ?>) p).get("status"));
            sections.add(m("title", e.getKey(), "description", sectionText.get(e.getKey()), "status", any,
                    "userPreferences", e.getValue()));
        }
        return m("title", "Communication preferences", "footerLegalCopy", "Message and data rates may apply.",
                "sections", sections);
    }

    private Object setSubscriptions(Map<String, Object> a) {
        User u = requireUser(s(a, "loyaltyAuthenticationToken"));
        List<Object> out = new ArrayList<>();
        for (Object o : list(a, "preferenceUpdates")) {
            if (!(o instanceof Map)) continue;
            @SuppressWarnings("unchecked") Map<String, Object> p = (Map<String, Object>) o;
            String id = s(p, "subscriptionGroupId");
            boolean known = false;
            for (PreferenceGroup g : st.preferenceGroups) known |= g.id.equals(id);
            if (!known) {
                out.add(m("subscriptionGroupId", id, "message", "Unknown subscription group"));
                continue;
            }
            boolean status = b(p, "status", false);
            u.subscriptions.put(id, status);
            // The app counts a group as saved only when its message is "success".
            out.add(m("subscriptionGroupId", id, "message", "success"));
        }
        return out;
    }

    // ===================== stores and menu =====================

    Map<String, Object> storeMap(Store s) {
        List<Object> hours = new ArrayList<>();
        for (Hours h : s.hours) hours.add(calendar(s, h));
        List<Object> amenities = new ArrayList<>();
        for (String f : s.amenities) amenities.add(m("featureId", f));
        List<Object> modes = new ArrayList<>();
        modes.add("asap");
        modes.add("advance");
        if (s.manualFire) modes.add("manualfire");
        Map<String, Object> status = m(
                "businessHoursStatus", st.calendarStatus(s, "BUSINESS"),
                "dispatchHoursStatus", st.calendarStatus(s, "DISPATCH"),
                "dineInHoursStatus", st.calendarStatus(s, "DINE_IN"));
        Map<String, Object> biz = st.calendarStatus(s, "BUSINESS");
        boolean open = biz != null && String.valueOf(biz.get("status")).startsWith("OPEN")
                || biz != null && "CLOSING_SOON".equals(biz.get("status"));
        Map<String, Object> specials = new LinkedHashMap<>();
        for (java.time.DayOfWeek day : java.time.DayOfWeek.values()) {
            specials.put(day.getDisplayName(TextStyle.FULL, Locale.US).toLowerCase(Locale.US) + "Special",
                    day == java.time.DayOfWeek.TUESDAY ? m("description", "Two-for-one cones") : null);
        }
        return m("__typename", "Store", "storeNo", s.storeNo, "restaurantId", s.restaurantId, "locationId", s.locationId,
                "name", s.name, "phone", s.phone, "address1", s.address1, "address2", null, "address3", s.address1,
                "address4", null, "city", s.city, "stateProvince", s.state, "postalCode", s.postalCode,
                "country", s.country, "latitude", s.latitude, "longitude", s.longitude, "dqMenuTypeNo", s.menuTypeNo,
                "utcOffset", s.utcOffset, "advanceOrderDays", s.advanceOrderDays,
                "availabilityMessage", open ? null : "This location is closed right now",
                "googleStaticMapUrl", null, "conceptType", "STANDARD", "supportedTimeModes", modes,
                "labels", List.of(m("key", "region", "value", s.state)),
                // The app's availability enum: ItpOpen takes orders (open now or later), ItpClosed is closed for now.
                "availabilityStatus", s.temporarilyClosed ? "ItpClosed" : "ItpOpen",
                "storeStatus", status,
                "storeHours", (Resolver) a -> hours,
                "minisite", (Resolver) a -> m("webLinks", List.of(), "amenities", amenities, "name", s.name,
                        // The app reads dailySpecials as a list of week records.
                        "hours", hours, "dailySpecials", List.of(specials)),
                "flags", m("canPickup", s.pickup, "dispatchFlag", s.delivery, "onlineOrderingFlag", true,
                        "isAvailableFlag", !s.temporarilyClosed, "elveTroFlag", s.curbside, "driveThruFlag", s.driveThru,
                        "breakfastFlag", false, "cakesFlag", false, "creditCardFlag", true, "giftCardsFlag", true,
                        "deliveryFlag", s.delivery, "mtdFlag", false, "temporarilyClosedFlag", s.temporarilyClosed,
                        "supportsSplitPayments", s.splitPayments, "supportsManualFire", s.manualFire,
                        "dineInFlag", s.dineIn, "supportsScheduledDelivery", s.delivery),
                "menu", (Resolver) a -> menuMap(s, OrderingState.handoff(s(a, "handoffMethod"))));
    }

    private Map<String, Object> calendar(Store s, Hours h) {
        List<Object> ranges = new ArrayList<>();
        LocalDate today = st.storeNow(s).toLocalDate();
        for (int i = 0; i < 7; i++) {
            LocalDate day = today.plusDays(i);
            LocalDateTime start = day.atStartOfDay().plusMinutes(h.openMinute);
            LocalDateTime end = day.atStartOfDay().plusMinutes(h.closeMinute);
            ranges.add(m("__typename", "Range", "start", start.format(OrderingState.STAMP),
                    "end", end.format(OrderingState.STAMP),
                    "weekday", day.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US)));
        }
        return m("calendarType", h.calendarType, "ranges", ranges);
    }

    private Object storeField(Map<String, Object> a) {
        String rid = s(a, "restaurantId");
        String loc = s(a, "locationId");
        String no = s(a, "storeNumber");
        for (Store s : st.stores.values()) {
            if (rid != null && rid.equals(s.restaurantId) || loc != null && loc.equals(s.locationId)
                    || no != null && no.equals(s.storeNo)) {
                return storeMap(s);
            }
        }
        throw new GqlException("RestaurantNotFound: no restaurant matches " + (rid != null ? rid : loc != null ? loc : no));
    }

    private List<Object> storesNear(double lat, double lon, double radius, int limit, boolean deliveryOnly) {
        List<Store> list = new ArrayList<>(st.stores.values());
        list.sort(Comparator.comparingDouble(x -> OrderingState.miles(lat, lon, x.latitude, x.longitude)));
        List<Object> nodes = new ArrayList<>();
        for (Store s : list) {
            double dist = OrderingState.miles(lat, lon, s.latitude, s.longitude);
            if (dist > radius || nodes.size() >= limit) continue;
            if (deliveryOnly && !s.delivery) continue;
            nodes.add(m("store", storeMap(s), "distance", Math.round(dist * 100) / 100.0, "distanceType", "MILES"));
        }
        return nodes;
    }

    private Object nearbyStores(Map<String, Object> a) {
        double lat = d(a, "lat", Double.NaN);
        double lon = d(a, "lon", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) throw new GqlException("InvalidInput: lat and lon are required");
        int limit = (int) Math.min(d(a, "limit", 500), d(a, "first", 25));
        return m("__typename", "DistanceToStoreConnection",
                "nodes", storesNear(lat, lon, d(a, "radiusMiles", 50), limit, false));
    }

    private Object dispatchStores(Map<String, Object> a) {
        double lat = d(a, "latitude", Double.NaN);
        double lon = d(a, "longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lon)) throw new GqlException("InvalidInput: latitude and longitude are required");
        List<Object> found = storesNear(lat, lon, 10, 10, true);
        boolean anyOpen = false;
        for (Object o : found) {
            Map<?, ?> store = (Map<?, ?>) ((Map<?, ?>) o).get("store");
            Store s = st.stores.get((String) store.get("restaurantId"));
            anyOpen |= st.isOpen(s, "DISPATCH", st.storeNow(s));
        }
        return m("searchResult", found.isEmpty() ? "NoStoresFound" : anyOpen ? "Success" : "NoStoresOpen", "stores", found);
    }

    private Map<String, Object> menuMap(Store s, String handoff) {
        List<Object> cats = new ArrayList<>();
        for (Category c : st.categories.values()) {
            List<Object> items = new ArrayList<>();
            List<Object> unavailable = new ArrayList<>();
            for (String pid : c.productIds) {
                Product p = st.products.get(pid);
                if (s.unavailableItems.contains(pid)) continue;
                items.add(productMap(p));
                if (handoff != null && p.unavailableHandoffModes.contains(handoff)) {
                    unavailable.add(pid);
                }
            }
            cats.add(m("__typename", "MenuCategory", "id", c.id, "name", c.name, "description", c.description,
                    "images", List.of(m("groupName", "mobile-app", "fileName", c.image)),
                    // The product type the content server's menu widgets group the categories by ("category-<id>").
                    "metadata", List.of(m("key", "product-type", "value", "category-" + c.id)),
                    "itemsUnavailableForHandoffMethod", !unavailable.isEmpty(),
                    "menuItems", (Resolver) x -> m("nodes", items)));
        }
        return m("__typename", "Menu", "imagePath", "http://127.0.0.1/menu-images/",
                "menuCategories", (Resolver) x -> m("nodes", cats));
    }

    Map<String, Object> productMap(Product p) {
        return m("__typename", "MenuItem", "id", p.id, "name", p.name, "calories", String.valueOf(p.calories),
                "chainProductId", p.chainProductId, "cost", p.cost, "description", p.description,
                "quantityIncrement", 1, "minimumQuantity", 1, "maximumQuantity", p.maxQuantity,
                "images", List.of(m("groupName", "mobile-app", "fileName", p.image)),
                "metadata", List.of(m("key", "category", "value", p.categoryId)),
                "unavailablehandoffmodes", new ArrayList<>(p.unavailableHandoffModes));
    }

    private Map<String, Object> groupMap(OptionGroup g) {
        List<Object> opts = new ArrayList<>();
        for (Option o : g.options) opts.add(optionMap(o));
        return m("__typename", "MenuItemModifier", "id", g.id, "description", g.description,
                "chainModifierId", g.chainModifierId, "minSelects", g.minSelects, "maxSelects", g.maxSelects,
                "minChoiceQuantity", 0, "maxChoiceQuantity", 1, "minAggregateQuantity", 0,
                "maxAggregateQuantity", g.maxSelects, "supportsChoiceQuantities", false, "choiceQuantityIncrement", 1,
                "mandatory", g.mandatory, "metadata", List.of(), "options", opts);
    }

    private Map<String, Object> optionMap(Option o) {
        List<Object> mods = new ArrayList<>();
        for (OptionGroup g : o.modifiers) mods.add(groupMap(g));
        return m("__typename", "MenuItemOption", "id", o.id, "name", o.name, "cost", o.cost, "isDefault", o.isDefault,
                "chainOptionId", o.chainOptionId, "caloriesSeparator", "+", "baseCalories", String.valueOf(o.calories),
                "metadata", List.of(), "modifiers", mods,
                "images", List.of(m("groupName", "mobile-app", "fileName", "option-" + o.id + ".png")));
    }

    private Object modifiers(Map<String, Object> a) {
        Product p = st.products.get(s(a, "menuItemId"));
        if (p == null) throw new GqlException("ProductNotFound: no menu item " + s(a, "menuItemId"));
        List<Object> out = new ArrayList<>();
        for (OptionGroup g : p.groups) out.add(groupMap(g));
        return out;
    }

    private Object recommendations(Map<String, Object> a) {
        Cart c = cart(a, "cartId");
        List<String> inCart = new ArrayList<>();
        List<String> catsInCart = new ArrayList<>();
        for (CartItem i : c.items) {
            inCart.add(i.product.id);
            catsInCart.add(i.product.categoryId);
        }
        List<Product> candidates = new ArrayList<>();
        for (Product p : st.products.values()) {
            if (!inCart.contains(p.id) && !catsInCart.contains(p.categoryId)) candidates.add(p);
        }
        candidates.sort(Comparator.comparingDouble(p -> p.cost));
        List<Object> recs = new ArrayList<>();
        int rank = 1;
        for (Product p : candidates) {
            if (rank > 3) break;
            recs.add(m("ranking", rank++, "item", productMap(p)));
        }
        return m("reference", "rec-" + c.id + "-" + c.items.size(), "variation", s(a, "modelType"),
                "recommendedProducts", recs);
    }

    private Object availableOrderTimes(Map<String, Object> a) {
        Store s = store(s(a, "restaurantId"));
        String handoff = OrderingState.handoff(s(a, "handoffMethod"));
        if (handoff == null || !st.supports(s, handoff)) throw new GqlException("HandoffNotSupported: " + s(a, "handoffMethod"));
        Hours h = st.hoursOf(s, OrderingState.calendarFor(handoff));
        if (h == null) h = st.hoursOf(s, "BUSINESS");
        LocalDateTime now = st.storeNow(s).plusMinutes(15);
        List<Object> days = new ArrayList<>();
        for (int i = 0; i < s.advanceOrderDays; i++) {
            LocalDate day = now.toLocalDate().plusDays(i);
            List<Object> times = new ArrayList<>();
            for (int minute = h.openMinute; minute < h.closeMinute; minute += 15) {
                LocalDateTime t = day.atStartOfDay().plusMinutes(minute);
                if (t.isAfter(now)) times.add(t.format(OrderingState.STAMP));
            }
            if (!times.isEmpty()) days.add(m("day", day.format(OrderingState.DAY), "times", times));
        }
        return days;
    }

    // ===================== carts =====================

    Map<String, Object> cartMap(Cart c) {
        List<Object> items = new ArrayList<>();
        for (CartItem i : c.items) items.add(itemMap(i));
        List<Object> fees = new ArrayList<>();
        if (st.fees(c) > 0) fees.add(m("description", "Delivery fee", "amount", st.fees(c), "displayTextOverride", null));
        List<Object> fields = new ArrayList<>();
        for (CustomField f : c.customFields) {
            fields.add(m("id", String.valueOf(f.id), "label", f.label, "value", f.value, "required", f.required,
                    "validationregex", f.regex, "scope", f.scope));
        }
        double subtotal = st.subtotal(c);
        List<Object> tips = new ArrayList<>();
        for (int pct : new int[] {15, 18, 20}) {
            double amount = OrderingState.money(subtotal * pct / 100.0);
            tips.add(m("percent", pct, "amount", amount, "selected", c.tip > 0 && Math.abs(c.tip - amount) < 0.005));
        }
        List<String> inCart = new ArrayList<>();
        for (CartItem i : c.items) inCart.add(i.product.id);
        List<Object> upsellItems = new ArrayList<>();
        for (Product p : st.products.values()) {
            if ((p.categoryId.equals("30") || p.categoryId.equals("40")) && !inCart.contains(p.id)) {
                upsellItems.add(m("id", p.id, "name", p.name, "cost", p.cost));
            }
        }
        Store s = st.stores.get(c.restaurantId);
        User u = c.userId == null ? null : st.users.get(c.userId);
        List<Object> billing = billingMethods(s, u);
        List<Object> applied = new ArrayList<>();
        for (AppliedRedeemable r : c.redeemables) applied.add(m("id", r.redeemable.id, "cartRedeemableId", r.cartRedeemableId));
        boolean dispatch = "DISPATCH".equals(c.handoff);
        return m("__typename", "Cart", "id", c.id, "restaurantId", c.restaurantId,
                "leadTimeEstimateMinutes", dispatch ? 35 : 10 + 2 * c.items.size(),
                "salesTax", st.tax(c), "subtotal", subtotal, "tip", c.tip, "total", st.total(c),
                "totalfees", st.fees(c),
                "coupon", c.couponCode == null ? null : m("couponcode", c.couponCode, "description", "Coupon " + c.couponCode),
                "couponAction", "NO_CHANGE", "couponDiscount", 0.0, "eligibleCoupon", null, "couponErrorMessage", null,
                "customerHandoffCharge", st.fees(c), "discount", st.discount(c), "timeMode", c.timeMode,
                "timeWanted", c.timeWanted == null ? null : c.timeWanted.format(OrderingState.STAMP),
                "deliveryMode", c.handoff,
                "deliveryAddress", dispatch && c.street != null ? m("streetAddress", c.street, "city", c.city, "zipCode", c.zip,
                        "specialInstructions", c.deliveryInstructions, "building", c.building) : null,
                "earliestReadyTime", readyTime(c).format(OrderingState.STAMP),
                "customFields", fields,
                "availableUpsell", upsellItems.isEmpty() ? List.of() : List.of(m("title", "Complete your meal", "items", upsellItems)),
                "fees", List.of(), "displayedFees", (Resolver) a -> fees,
                "items", (Resolver) a -> m("nodes", last(items, (int) d(a, "last", 50))),
                "availableBillingMethods", billing,
                "allowsTip", true, "suggestedTipAmount", ((Map<?, ?>) tips.get(0)).get("amount"),
                "suggestedTipPercentage", 15.0, "suggestedTips", tips,
                "appliedRedeemables", applied,
                "estimatedPoints", st.estimatedPoints(c),
                "qualifyingRedeemables", (Resolver) a -> qualifying(c, a));
    }

    private static List<Object> last(List<Object> items, int n) {
        return items.size() <= n ? items : items.subList(items.size() - n, items.size());
    }

    private LocalDateTime readyTime(Cart c) {
        Store s = st.stores.get(c.restaurantId);
        LocalDateTime now = s == null ? LocalDateTime.now() : st.storeNow(s);
        if ("advance".equals(c.timeMode) && c.timeWanted != null) return c.timeWanted;
        return now.plusMinutes("DISPATCH".equals(c.handoff) ? 35 : 10 + 2L * c.items.size());
    }

    private Map<String, Object> itemMap(CartItem i) {
        List<Object> opts = new ArrayList<>();
        for (CartOption o : i.options) {
            opts.add(m("id", o.id, "optionId", o.option.id, "quantity", o.quantity, "name", o.option.name,
                    "cost", o.option.cost, "metric", 0, "indent", 0));
        }
        return m("id", String.valueOf(i.id), "productId", i.product.id, "name", i.product.name, "quantity", i.quantity,
                "specialInstructions", i.specialInstructions, "instructions", i.specialInstructions,
                "recipient", i.recipient, "baseCost", OrderingState.itemBase(i), "totalCost", OrderingState.itemTotal(i),
                "isUpsell", i.upsell, "cartItemOptions", opts);
    }

    private List<Object> billingMethods(Store s, User u) {
        List<Object> accounts = new ArrayList<>();
        if (u != null) for (BillingAccount b : u.billingAccounts) accounts.add(billingMap(b));
        List<Object> out = new ArrayList<>();
        out.add(m("id", "creditcard", "name", "Credit card", "type", "creditcard", "accounts", accounts));
        if (s == null || s.splitPayments) out.add(m("id", "giftcard", "name", "Gift card", "type", "giftcard", "accounts", List.of()));
        return out;
    }

    private Map<String, Object> billingMap(BillingAccount b) {
        return m("__typename", "BillingAccount", "accountId", b.accountId, "accountType", b.accountType,
                "cardType", b.cardType, "cardSuffix", b.cardSuffix, "description", b.cardType + " ending in " + b.cardSuffix,
                "expiration", b.expiration, "balance", b.balance, "isDefault", b.isDefault, "requiresRevalidation", false);
    }

    private Object createCart(Map<String, Object> a) {
        Store s = store(s(a, "restaurantId"));
        String handoff = OrderingState.handoff(s(a, "handoffMethod"));
        if (handoff == null) throw new GqlException("InvalidHandoffMethod: " + s(a, "handoffMethod"));
        if (!st.supports(s, handoff)) throw new GqlException("HandoffNotSupported: " + s.name + " does not offer " + handoff);
        return cartMap(newCart(s, handoff, userOrNull(s(a, "checkoutAccessToken"))));
    }

    private Cart newCart(Store s, String handoff, User u) {
        Cart c = new Cart();
        c.id = st.newId("C");
        c.restaurantId = s.restaurantId;
        c.handoff = handoff;
        c.userId = u == null ? null : u.id;
        c.deviceId = st.callerDeviceId;
        c.sessionId = st.callerSessionId;
        customFieldsFor(c);
        st.carts.put(c.id, c);
        return c;
    }

    private void customFieldsFor(Cart c) {
        c.customFields.clear();
        if ("ELVETRO".equals(c.handoff)) {
            String[] labels = {"Vehicle Make", "Vehicle Model", "Vehicle Color"};
            for (String label : labels) {
                CustomField f = new CustomField();
                f.id = st.newNumber();
                f.label = label;
                f.required = true;
                f.regex = "^.{1,40}$";
                f.scope = "Curbside";
                c.customFields.add(f);
            }
        } else if ("DINEIN".equals(c.handoff)) {
            CustomField f = new CustomField();
            f.id = st.newNumber();
            f.label = "Table Number";
            f.required = true;
            f.regex = "^[0-9]{1,3}$";
            f.scope = "DineIn";
            c.customFields.add(f);
        }
    }

    /** Builds a cart item from a ProductToBasketRequestInput, checking options against the product's groups. */
    @SuppressWarnings("unchecked")
    private CartItem itemFrom(Map<String, Object> in, Store s) {
        String pid = s(in, "productId");
        Product p = pid == null ? null : st.products.get(pid);
        if (p == null) throw new GqlException("ProductNotFound: no menu item " + pid);
        if (s.unavailableItems.contains(p.id)) throw new GqlException("ProductUnavailable: " + p.name + " is not sold at " + s.name);
        int qty = (int) d(in, "quantity", 1);
        if (qty < 1 || qty > p.maxQuantity) throw new GqlException("InvalidQuantity: " + qty);
        CartItem item = new CartItem();
        item.id = st.newNumber();
        item.product = p;
        item.quantity = qty;
        item.upsell = b(in, "isUpsell", false);
        for (Object o : list(in, "choices")) {
            if (!(o instanceof Map)) continue;
            Map<String, Object> ch = (Map<String, Object>) o;
            String oid = s(ch, "choiceId");
            Option opt = st.options.get(oid);
            if (opt == null || !belongs(p.groups, opt)) throw new GqlException("InvalidOption: " + oid + " is not an option of " + p.name);
            CartOption co = new CartOption();
            co.id = String.valueOf(st.newNumber());
            co.option = opt;
            co.quantity = (int) d(ch, "quantity", 1);
            item.options.add(co);
        }
        for (OptionGroup g : p.groups) {
            int count = 0;
            for (CartOption co : item.options) if (g.options.contains(co.option)) count++;
            if (count == 0 && g.minSelects > 0) {
                for (Option o : g.options) {
                    if (o.isDefault) {
                        CartOption co = new CartOption();
                        co.id = String.valueOf(st.newNumber());
                        co.option = o;
                        co.quantity = 1;
                        item.options.add(co);
                        count = 1;
                        break;
                    }
                }
            }
            if (count < g.minSelects) throw new GqlException("MissingRequiredOption: choose " + g.description + " for " + p.name);
            if (count > g.maxSelects) throw new GqlException("TooManyOptions: at most " + g.maxSelects + " " + g.description);
        }
        return item;
    }

    private static boolean belongs(List<OptionGroup> groups, Option opt) {
        for (OptionGroup g : groups) {
            for (Option o : g.options) {
                if (o == opt || belongs(o.modifiers, opt)) return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private Object addItems(Map<String, Object> a, boolean replace) {
        Cart c = openCart(a, "cartId");
        Store s = store(c.restaurantId);
        List<CartItem> built = new ArrayList<>();
        for (Object o : list(a, "products")) {
            if (o instanceof Map) built.add(itemFrom((Map<String, Object>) o, s));
        }
        if (replace) {
            // UpdateCartItems sends the cart's whole new content for the products it names.
            List<String> named = new ArrayList<>();
            for (CartItem i : built) named.add(i.product.id);
            c.items.removeIf(i -> named.contains(i.product.id));
        }
        c.items.addAll(built);
        dropStaleRedeemables(c);
        return cartMap(c);
    }

    private Object removeItem(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        long id = (long) d(a, "basketProductId", -1);
        if (!c.items.removeIf(i -> i.id == id)) throw new GqlException("CartItemNotFound: no item " + id + " in cart " + c.id);
        dropStaleRedeemables(c);
        return cartMap(c);
    }

    private void dropStaleRedeemables(Cart c) {
        c.redeemables.removeIf(r -> r.redeemable.productId != null
                && c.items.stream().noneMatch(i -> i.product.id.equals(r.redeemable.productId)));
    }

    private Object changeHandoff(Map<String, Object> a) {
        Map<String, Object> in = obj(a, "input");
        if (in == null) throw new GqlException("InvalidInput: input is required");
        Cart c = openCart(in, "cartId");
        Store s = store(c.restaurantId);
        String handoff = OrderingState.handoff(s(in, "targetHandoffMethodEnum"));
        if (handoff == null) throw new GqlException("InvalidHandoffMethod: " + s(in, "targetHandoffMethodEnum"));
        if (!st.supports(s, handoff)) throw new GqlException("HandoffNotSupported: " + s.name + " does not offer " + handoff);
        c.handoff = handoff;
        customFieldsFor(c);
        if ("manualfire".equals(c.timeMode) && !(b(in, "canUseManualFire", false) && s.manualFire)) c.timeMode = "asap";
        return cartMap(c);
    }

    private Object setAsap(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        c.timeMode = "asap";
        c.timeWanted = null;
        return cartMap(c);
    }

    private Object setTimeWanted(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        Store s = store(c.restaurantId);
        if (a.containsKey("manualFire")) {
            if (!s.manualFire) throw new GqlException("ManualFireNotSupported: at " + s.name);
            boolean on = b(a, "manualFire", false);
            c.timeMode = on ? "manualfire" : "asap";
            c.timeWanted = null;
            return cartMap(c);
        }
        LocalDateTime t;
        try {
            t = LocalDateTime.of((int) d(a, "year", 0), (int) d(a, "month", 0), (int) d(a, "day", 0),
                    (int) d(a, "hour", 0), (int) d(a, "minute", 0));
        } catch (java.time.DateTimeException e) {
            throw new GqlException("InvalidTimeWanted: " + e.getMessage());
        }
        if (t.isBefore(st.storeNow(s))) throw new GqlException("InvalidTimeWanted: the time is in the past");
        if (t.isAfter(st.storeNow(s).plusDays(s.advanceOrderDays))) throw new GqlException("InvalidTimeWanted: too far ahead");
        String cal = OrderingState.calendarFor(c.handoff);
        if (st.hoursOf(s, cal) == null) cal = "BUSINESS";
        if (!st.isOpen(s, cal, t)) throw new GqlException("InvalidTimeWanted: " + s.name + " is closed at " + t.format(OrderingState.STAMP));
        c.timeMode = "advance";
        c.timeWanted = t;
        return cartMap(c);
    }

    private Object setTip(Map<String, Object> a) {
        Cart c = openCart(a, "basketId");
        double amount = d(a, "amount", -1);
        if (amount < 0) throw new GqlException("InvalidTipAmount: " + a.get("amount"));
        c.tip = OrderingState.money(amount);
        return cartMap(c);
    }

    private Object setCustomField(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        long id = (long) d(a, "customFieldId", -1);
        for (CustomField f : c.customFields) {
            if (f.id == id) {
                String v = s(a, "value");
                if (v != null && f.regex != null && !v.matches(f.regex)) throw new GqlException("InvalidCustomFieldValue: " + f.label);
                f.value = v;
                return cartMap(c);
            }
        }
        throw new GqlException("CustomFieldNotFound: " + id);
    }

    private void validate(Cart c) {
        if (c.items.isEmpty()) throw new GqlException("CartEmpty: add an item first");
        Store s = store(c.restaurantId);
        for (CustomField f : c.customFields) {
            if (f.required && blank(f.value)) throw new GqlException("MissingCustomField: " + f.label);
        }
        if ("DISPATCH".equals(c.handoff) && c.street == null) throw new GqlException("DeliveryAddressRequired");
        if ("asap".equals(c.timeMode)) {
            String cal = OrderingState.calendarFor(c.handoff);
            if (st.hoursOf(s, cal) == null) cal = "BUSINESS";
            if (!st.isOpen(s, cal, st.storeNow(s))) throw new GqlException("RestaurantClosed: " + s.name + " is closed now; choose a later time");
        }
    }

    private Object validateCart(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        validate(c);
        return m("cartId", c.id);
    }

    private Object transferBasket(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        Store target = store(s(a, "restaurantId"));
        String handoff = st.supports(target, c.handoff) ? c.handoff : "PICKUP";
        Cart n = newCart(target, handoff, c.userId == null ? null : st.users.get(c.userId));
        if ("DISPATCH".equals(handoff)) {
            n.street = c.street;
            n.city = c.city;
            n.zip = c.zip;
            n.building = c.building;
            n.deliveryInstructions = c.deliveryInstructions;
        }
        List<Object> notTransferred = new ArrayList<>();
        for (CartItem i : c.items) {
            if (target.unavailableItems.contains(i.product.id)) {
                notTransferred.add(i.product.name);
            } else {
                n.items.add(i);
            }
        }
        st.carts.remove(c.id);
        return m("cart", cartMap(n), "itemsNotTransferred", notTransferred);
    }

    private Object createDispatchBasket(Map<String, Object> a) {
        Store s = store(s(a, "restaurantId"));
        if (!s.delivery) throw new GqlException("HandoffNotSupported: " + s.name + " does not deliver");
        if (blank(s(a, "streetAddress")) || blank(s(a, "city")) || blank(s(a, "zipcode"))) {
            throw new GqlException("InvalidDeliveryAddress: street, city and zip code are required");
        }
        Cart c = newCart(s, "DISPATCH", userOrNull(s(a, "checkoutAccessToken")));
        c.street = s(a, "streetAddress");
        c.city = s(a, "city");
        c.zip = s(a, "zipcode");
        carryOver(c, s);
        return cartMap(c);
    }

    /**
     * A delivery cart takes the place of the caller's current cart (the newest open one its device or its app session
     * made): its lines come along, less the products the delivery store doesn't sell, as in a transfer.
     */
    private void carryOver(Cart n, Store s) {
        Cart old = null;
        for (Cart x : st.carts.values()) {
            if (x != n && !x.submitted && (x.deviceId != null && x.deviceId.equals(n.deviceId)
                    || x.sessionId != null && x.sessionId.equals(n.sessionId))) old = x;
        }
        if (old == null) return;
        for (CartItem i : old.items) {
            if (!s.unavailableItems.contains(i.product.id)) n.items.add(i);
        }
        st.carts.remove(old.id);
    }

    private Object createDispatchBasketWithAddressId(Map<String, Object> a) {
        Store s = store(s(a, "restaurantId"));
        User u = requireUser(s(a, "checkoutAccessToken"));
        DeliveryAddress addr = null;
        for (DeliveryAddress x : u.addresses) if (x.id.equals(s(a, "addressId"))) addr = x;
        if (addr == null) throw new GqlException("AddressNotFound: " + s(a, "addressId"));
        if (!s.delivery) throw new GqlException("HandoffNotSupported: " + s.name + " does not deliver");
        Cart c = newCart(s, "DISPATCH", u);
        c.street = addr.street;
        c.city = addr.city;
        c.zip = addr.zip;
        c.building = addr.building;
        c.deliveryInstructions = addr.instructions;
        carryOver(c, s);
        return cartMap(c);
    }

    private Object updateDispatchBasket(Map<String, Object> a) {
        Cart c = openCart(a, "basketId");
        if (!"DISPATCH".equals(c.handoff)) throw new GqlException("NotADeliveryCart: " + c.id);
        c.building = s(a, "building");
        c.deliveryInstructions = s(a, "specialInstructions");
        return cartMap(c);
    }

    private Object deliveryAddresses(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        List<Object> out = new ArrayList<>();
        for (DeliveryAddress x : u.addresses) {
            out.add(m("id", x.id, "streetAddress", x.street, "building", x.building, "city", x.city, "zipCode", x.zip,
                    "specialInstructions", x.instructions, "phoneNumber", x.phone));
        }
        return out;
    }

    // ===================== orders =====================

    Map<String, Object> orderMap(Order o) {
        refreshStatus(o);
        List<Object> products = new ArrayList<>();
        for (CartItem i : o.items) products.add(itemMap(i));
        List<Object> fields = new ArrayList<>();
        for (CustomField f : o.customFields) {
            fields.add(m("id", String.valueOf(f.id), "label", f.label, "value", f.value, "required", f.required,
                    "validationregex", f.regex, "scope", f.scope));
        }
        boolean dispatch = "DISPATCH".equals(o.handoff);
        return m("__typename", "Order", "id", o.id, "oloId", o.oloId, "vendorId", o.vendorId, "status", o.status,
                "subTotal", o.subtotal, "salestax", o.tax, "fees", List.of(), "totalFees", o.fees, "total", o.total,
                "timeMode", o.timeMode, "tip", o.tip,
                "deliveryAddress", dispatch ? m("streetAddress", o.street, "building", o.building, "city", o.city,
                        "state", "MN", "zipCode", o.zip, "country", "US", "specialInstructions", o.deliveryInstructions,
                        "phoneNumber", o.phone) : null,
                "customFields", fields, "discount", o.discount, "discounts", o.discounts, "ordeRref", o.receiptCode,
                "timePlaced", o.placed.format(OrderingState.STAMP),
                "readyTime", o.ready == null ? null : o.ready.format(OrderingState.STAMP),
                "vendorName", o.vendorName, "deliveryMode", o.handoff, "customerHandoffCharge", o.fees,
                "arrivalStatus", o.arrivalStatus, "products", products,
                "deliveries", dispatch ? List.of(dispatchMap(o)) : List.of());
    }

    /** InProgress until the ready time passes, then Completed; manual-fire orders wait as Scheduled. */
    private void refreshStatus(Order o) {
        if ("InProgress".equals(o.status) && o.ready != null) {
            Store s = st.stores.get(o.vendorId);
            LocalDateTime now = s == null ? LocalDateTime.now() : st.storeNow(s);
            if (!now.isBefore(o.ready)) o.status = "Completed";
        }
    }

    private Map<String, Object> dispatchMap(Order o) {
        Store s = st.stores.get(o.vendorId);
        LocalDateTime now = st.storeNow(s);
        long minutes = java.time.Duration.between(o.placed, now).toMinutes();
        String status;
        if ("Canceled".equals(o.status)) status = "CANCELED";
        else if ("Scheduled".equals(o.status)) status = "SCHEDULED";
        else if (minutes < 10) status = "PENDING";
        else if (minutes < 20) status = "PICKUP_IN_PROGRESS";
        else if (o.ready != null && now.isBefore(o.ready)) status = "DELIVERY_IN_PROGRESS";
        else status = "DELIVERED";
        double progress = Math.min(1.0, Math.max(0, minutes / 35.0));
        return m("estimatedDropoffTime", o.ready == null ? null : o.ready.format(OrderingState.STAMP),
                "customerServiceContactInfo", "(555) 010-0000", "latitude", Math.round((s.latitude + 0.01 * (1 - progress)) * 1e6) / 1e6,
                "longitude", s.longitude, "id", "DLV-" + o.id, "status", status, "driverName", "Sam Driver",
                "driverPhoneNumber", "5550109999", "deliveryService", "In-house");
    }

    private Object dispatchStatus(Map<String, Object> a) {
        Order o = order(s(a, "oloId"));
        if (!"DISPATCH".equals(o.handoff)) throw new GqlException("NotADeliveryOrder: " + o.id);
        refreshStatus(o);
        return dispatchMap(o);
    }

    @SuppressWarnings("unchecked")
    private Object submit(Map<String, Object> a, String kind) {
        Cart c = openCart(a, "cartId");
        validate(c);
        User u = userOrNull(s(a, "checkoutAccessToken"));
        if (u == null && s(a, "userId") != null) u = st.users.get(s(a, "userId"));
        if (u == null) {
            if (blank(s(a, "firstName")) || blank(s(a, "emailAddress")) || !s(a, "emailAddress").contains("@")) {
                throw new GqlException("GuestContactRequired: first name and a valid email are required");
            }
        }
        double total = st.total(c);
        // Side effects wait until every check has passed, so a refused order changes nothing.
        List<Runnable> effects = new ArrayList<>();
        final User payer = u;
        String cardSuffix = null;
        String cardType = null;
        switch (kind) {
            case "credit": {
                String token = s(a, "paymentToken");
                String[] parts = paymentToken(token);
                cardType = parts[0];
                cardSuffix = parts[1];
                if (b(a, "saveOnFile", false) && u != null) effects.add(() -> saveCard(payer, parts[0], parts[1], token));
                break;
            }
            case "saved": {
                if (u == null) throw new GqlException("InvalidCredentials: saved cards need a signed-in user");
                long id = (long) d(a, "billingAccountId", -1);
                BillingAccount acct = null;
                for (BillingAccount x : u.billingAccounts) if (x.accountId == id) acct = x;
                if (acct == null) throw new GqlException("BillingAccountNotFound: " + id);
                cardType = acct.cardType;
                cardSuffix = acct.cardSuffix;
                break;
            }
            default: {
                double paid = 0;
                Map<String, Object> gift = obj(a, "giftCard");
                if (gift != null) {
                    OrderingState.GiftCard g = st.giftCards.get(s(gift, "cardNumber"));
                    if (g == null || !g.pin.equals(s(gift, "pin"))) throw new GqlException("InvalidGiftCard: number or PIN is wrong");
                    double amount = d(gift, "amount", Math.min(g.balance, total));
                    if (amount > g.balance + 0.001) throw new GqlException("InsufficientGiftCardBalance: balance is " + g.balance);
                    effects.add(() -> g.balance = OrderingState.money(g.balance - amount));
                    paid += amount;
                }
                Map<String, Object> credit = obj(a, "creditCardInput");
                if (credit != null) {
                    String[] parts = paymentToken(s(credit, "paymentToken"));
                    cardType = parts[0];
                    cardSuffix = parts[1];
                    paid += d(credit, "amount", total - paid);
                    if (b(credit, "saveOnFile", false) && u != null) effects.add(() -> saveCard(payer, parts[0], parts[1], s(credit, "paymentToken")));
                }
                Map<String, Object> saved = obj(a, "savedCardInput");
                if (saved != null) {
                    if (u == null) throw new GqlException("InvalidCredentials: saved cards need a signed-in user");
                    long id = (long) d(saved, "billingAccountId", -1);
                    boolean found = false;
                    for (BillingAccount x : u.billingAccounts) found |= x.accountId == id;
                    if (!found) throw new GqlException("BillingAccountNotFound: " + id);
                    paid += d(saved, "amount", total - paid);
                }
                if (paid + 0.005 < total) throw new GqlException("PaymentIncomplete: " + OrderingState.money(paid) + " of " + total + " covered");
            }
        }
        // Rewards cost points at submission.
        for (AppliedRedeemable r : c.redeemables) {
            if (r.redeemable.reward) {
                if (u == null || u.points < r.redeemable.points) throw new GqlException("InsufficientPoints: " + r.redeemable.name);
            }
        }
        Store s = store(c.restaurantId);
        Order o = new Order();
        o.id = st.newId("O");
        o.oloId = "OLO" + o.id.substring(1);
        o.vendorId = s.restaurantId;
        o.vendorName = s.name;
        o.userId = u == null ? null : u.id;
        o.timeMode = c.timeMode;
        o.handoff = c.handoff;
        o.subtotal = st.subtotal(c);
        o.discount = st.discount(c);
        o.tax = st.tax(c);
        o.fees = st.fees(c);
        o.tip = c.tip;
        o.total = total;
        o.placed = st.storeNow(s);
        o.status = "manualfire".equals(c.timeMode) ? "Scheduled" : "advance".equals(c.timeMode) ? "Scheduled" : "InProgress";
        o.ready = readyTime(c);
        o.street = c.street;
        o.city = c.city;
        o.zip = c.zip;
        o.building = c.building;
        o.deliveryInstructions = c.deliveryInstructions;
        o.phone = u != null ? u.phone : s(a, "contactNumber");
        o.receiptCode = s.storeNo + o.placed.format(OrderingState.DAY) + o.id.substring(1);
        o.items.addAll(c.items);
        o.customFields.addAll(c.customFields);
        for (AppliedRedeemable r : c.redeemables) o.discounts.add(m("description", r.redeemable.name, "amount", st.discount(c)));
        st.orders.put(o.id, o);
        c.submitted = true;
        for (Runnable r : effects) r.run();
        if (u != null) {
            u.orderIds.add(0, o.id);
            for (AppliedRedeemable r : c.redeemables) {
                if (r.redeemable.reward) {
                    st.addPoints(u, -r.redeemable.points, "Rewards Redeemed", r.redeemable.name);
                } else {
                    u.redeemedIds.add(r.redeemable.id);
                }
            }
            long earned = (long) Math.floor(o.subtotal - o.discount) * OrderingState.POINTS_PER_DOLLAR;
            if (earned > 0) st.addPoints(u, earned, "Points Earned", "Order " + o.oloId);
            if ("DISPATCH".equals(c.handoff)) rememberAddress(u, c);
        }
        if (cardSuffix != null) System.err.println("[ordering] order " + o.id + " paid with " + cardType + " " + cardSuffix);
        return orderMap(o);
    }

    /** Tokens from the tokenizer stand-in look like tok_<brand>_<last4>_<random>. */
    private static String[] paymentToken(String token) {
        if (blank(token)) throw new GqlException("InvalidPaymentToken: a card token is required");
        String[] parts = token.split("_");
        if (parts.length >= 4 && parts[0].equals("tok")) return new String[] {parts[1], parts[2]};
        return new String[] {"Card", token.length() >= 4 ? token.substring(token.length() - 4) : token};
    }

    /** The card's expiry is the one the tokenizer stand-in keeps with TOKEN (the month and year the user typed). */
    private void saveCard(User u, String type, String suffix, String token) {
        Map<String, Object> card = SpreedlyServer.card(token);
        if (card == null) return;
        for (BillingAccount x : u.billingAccounts) if (x.cardSuffix.equals(suffix) && x.cardType.equals(type)) return;
        BillingAccount b = new BillingAccount();
        b.accountId = st.newNumber();
        b.cardType = type;
        b.cardSuffix = suffix;
        b.expiration = String.format("%04d-%02d", card.get("year"), card.get("month"));
        b.isDefault = u.billingAccounts.isEmpty();
        u.billingAccounts.add(b);
    }

    private void rememberAddress(User u, Cart c) {
        for (DeliveryAddress x : u.addresses) if (x.street.equalsIgnoreCase(c.street) && x.zip.equals(c.zip)) return;
        DeliveryAddress x = new DeliveryAddress();
        x.id = st.newId("A");
        x.street = c.street;
        x.city = c.city;
        x.zip = c.zip;
        x.building = c.building;
        x.instructions = c.deliveryInstructions;
        x.phone = u.phone;
        u.addresses.add(x);
    }

    private Object submitManualFire(Map<String, Object> a) {
        Order o = order(s(a, "orderRef"));
        if (!"manualfire".equals(o.timeMode)) throw new GqlException("NotAManualFireOrder: " + o.id);
        if (!"Scheduled".equals(o.status)) throw new GqlException("OrderAlreadyFired: " + o.id);
        Store s = st.stores.get(o.vendorId);
        o.status = "InProgress";
        o.arrivalStatus = "Arrived";
        o.ready = st.storeNow(s).plusMinutes(5 + 2L * o.items.size());
        return orderMap(o);
    }

    private Object cancelOrder(Map<String, Object> a) {
        Order o = order(s(a, "orderId"));
        refreshStatus(o);
        if ("Completed".equals(o.status) || "Canceled".equals(o.status)) throw new GqlException("OrderCannotBeCanceled: " + o.status);
        o.status = "Canceled";
        if (o.userId != null) {
            User u = st.users.get(o.userId);
            long earned = (long) Math.floor(o.subtotal - o.discount) * OrderingState.POINTS_PER_DOLLAR;
            if (earned > 0) st.addPoints(u, -earned, "Order " + o.oloId + " canceled", "Points returned");
        }
        return orderMap(o);
    }

    private Object orderHistory(User u) {
        List<Object> out = new ArrayList<>();
        for (String id : u.orderIds) out.add(orderMap(st.orders.get(id)));
        return out;
    }

    private Object cartFromOrder(Map<String, Object> a) {
        Order o = order(s(a, "orderId"));
        Store s = store(o.vendorId);
        String handoff = st.supports(s, o.handoff) && !"DISPATCH".equals(o.handoff) ? o.handoff : "PICKUP";
        User u = userOrNull(s(a, "checkoutAccessToken"));
        boolean ignore = b(a, "ignoreUnavailableProducts", false);
        Cart c = newCart(s, handoff, u);
        for (CartItem i : o.items) {
            if (s.unavailableItems.contains(i.product.id)) {
                if (!ignore) {
                    st.carts.remove(c.id);
                    throw new GqlException("ProductUnavailable: " + i.product.name);
                }
                continue;
            }
            c.items.add(copy(i));
        }
        return cartMap(c);
    }

    private CartItem copy(CartItem i) {
        CartItem n = new CartItem();
        n.id = st.newNumber();
        n.product = i.product;
        n.quantity = i.quantity;
        n.specialInstructions = i.specialInstructions;
        n.recipient = i.recipient;
        for (CartOption o : i.options) {
            CartOption x = new CartOption();
            x.id = String.valueOf(st.newNumber());
            x.option = o.option;
            x.quantity = o.quantity;
            n.options.add(x);
        }
        return n;
    }

    // ===================== favorites =====================

    private Map<String, Object> favoriteMap(Favorite f) {
        Store s = st.stores.get(f.restaurantId);
        List<Object> items = new ArrayList<>();
        boolean available = s != null && !s.temporarilyClosed;
        for (CartItem i : f.items) {
            List<Object> opts = new ArrayList<>();
            for (CartOption o : i.options) opts.add(m("optionId", o.option.id, "name", o.option.name, "quantity", o.quantity));
            items.add(m("productId", i.product.id, "name", i.product.name, "quantity", i.quantity, "recipient", i.recipient,
                    "specialInstructions", i.specialInstructions, "options", opts));
            if (s != null && s.unavailableItems.contains(i.product.id)) available = false;
        }
        return m("__typename", "FavoriteOrder", "id", f.id, "isDefault", f.isDefault, "name", f.name,
                "storeName", s == null ? null : s.name, "restaurantId", f.restaurantId, "available", available, "items", items);
    }

    private Object favorites(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        List<Object> out = new ArrayList<>();
        for (Favorite f : u.favorites) out.add(favoriteMap(f));
        return out;
    }

    private Object addFavorite(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        String basketId = s(a, "basketId");
        List<CartItem> items = null;
        String restaurantId = null;
        Cart c = basketId == null ? null : st.carts.get(basketId);
        if (c != null) {
            items = c.items;
            restaurantId = c.restaurantId;
        } else if (basketId != null) {
            Order o = order(basketId);
            items = o.items;
            restaurantId = o.vendorId;
        }
        if (items == null || items.isEmpty()) throw new GqlException("NothingToFavorite: basket " + basketId + " is empty or unknown");
        String name = s(a, "description");
        if (blank(name)) throw new GqlException("FavoriteNameRequired");
        for (Favorite f : u.favorites) if (f.name.equalsIgnoreCase(name)) throw new GqlException("FavoriteNameTaken: " + name);
        Favorite f = new Favorite();
        f.id = st.newId("F");
        f.name = name;
        f.restaurantId = restaurantId;
        f.isDefault = b(a, "isDefault", false);
        if (f.isDefault) for (Favorite x : u.favorites) x.isDefault = false;
        for (CartItem i : items) f.items.add(copy(i));
        u.favorites.add(0, f);
        return favoriteMap(f);
    }

    private Object deleteFavorite(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        String id = s(a, "favoriteId");
        return u.favorites.removeIf(f -> f.id.equals(id));
    }

    private Object addFavoriteItems(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        Cart c = openCart(a, "cartId");
        Favorite fav = null;
        for (Favorite f : u.favorites) if (f.id.equals(s(a, "favoriteId"))) fav = f;
        if (fav == null) throw new GqlException("FavoriteNotFound: " + s(a, "favoriteId"));
        Store s = store(c.restaurantId);
        for (CartItem i : fav.items) {
            if (s.unavailableItems.contains(i.product.id)) continue;
            c.items.add(copy(i));
        }
        return cartMap(c);
    }

    // ===================== loyalty =====================

    private Map<String, Object> dealMap(Redeemable r) {
        return m("__typename", "Deal", "id", r.id, "image", r.image, "name", r.name, "description", r.description,
                "reference", "ref-" + r.id, "locale", "en-US", "priority", r.priority, "type", "STANDARD",
                "redeemCode", "RC" + r.id, "barcodeString", "77" + Math.abs(r.id.hashCode()), "usableOnline", r.online,
                "usableInStore", r.inStore,
                "displayedExpirationDate", m("month", r.expires.getMonthValue(), "day", r.expires.getDayOfMonth(), "year", r.expires.getYear()),
                "productCategory", r.productCategory, "customTagTitle", null, "customDealTag", null);
    }

    private Map<String, Object> rewardMap(Redeemable r) {
        return m("__typename", "NewReward", "id", r.id, "image", r.image, "points", r.points, "name", r.name,
                "description", r.description, "locale", "en-US", "barcodeString", "78" + Math.abs(r.id.hashCode()),
                "usableOnline", r.online, "usableInStore", r.inStore, "productCategory", r.productCategory);
    }

    private Object loyaltyAccount(Map<String, Object> a) {
        User u = requireUser(s(a, "loyaltyAccessToken"), s(a, "checkoutAccessToken"));
        String rid = s(a, "restaurantId");
        Store s = rid == null ? null : st.stores.get(rid);
        List<Object> deals = new ArrayList<>();
        List<Object> rewards = new ArrayList<>();
        for (Redeemable r : st.redeemables.values()) {
            if (s != null && r.productId != null && s.unavailableItems.contains(r.productId)) continue;
            if (r.reward) {
                rewards.add(rewardMap(r));
            } else if (!u.redeemedIds.contains(r.id) && !r.expires.isBefore(LocalDate.now())) {
                deals.add(dealMap(r));
            }
        }
        return m("balance", u.points, "membershipId", u.membershipId, "deals", deals, "rewards", rewards);
    }

    private User userByMembership(String membershipId) {
        for (User u : st.users.values()) if (u.membershipId.equals(membershipId)) return u;
        throw new GqlException("MembershipNotFound: " + membershipId);
    }

    private Object qualifying(Cart c, Map<String, Object> a) {
        User u = userOrNull(s(a, "checkoutAccessToken"));
        if (u == null && s(a, "membershipId") != null) u = userByMembership(s(a, "membershipId"));
        List<Object> out = new ArrayList<>();
        if (u == null) return out;
        for (Redeemable r : st.redeemables.values()) {
            if (r.reward && u.points < r.points) continue;
            if (!r.reward && u.redeemedIds.contains(r.id)) continue;
            if (r.productId != null && c.items.stream().noneMatch(i -> i.product.id.equals(r.productId))) continue;
            out.add(m("id", r.id));
        }
        return out;
    }

    private Object applyRedeemable(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        User u = userByMembership(s(a, "membershipId"));
        Redeemable r = st.redeemables.get(s(a, "redeemableId"));
        if (r == null) throw new GqlException("RedeemableNotFound: " + s(a, "redeemableId"));
        if (!r.online) throw new GqlException("RedeemableNotUsableOnline: " + r.name);
        if (r.reward && u.points < r.points) throw new GqlException("InsufficientPoints: " + r.name + " needs " + r.points);
        if (!r.reward && u.redeemedIds.contains(r.id)) throw new GqlException("RedeemableAlreadyUsed: " + r.name);
        if (r.productId != null && c.items.stream().noneMatch(i -> i.product.id.equals(r.productId))) {
            Map<String, Object> in = m("productId", r.productId, "quantity", 1);
            c.items.add(itemFrom(in, store(c.restaurantId)));
        }
        if (r.productId == null && r.amountOff > 0 && st.subtotal(c) < 10) {
            throw new GqlException("RedeemableMinimumNotMet: " + r.name + " needs a $10 subtotal");
        }
        c.userId = c.userId == null ? u.id : c.userId;
        c.redeemables.clear();
        AppliedRedeemable ar = new AppliedRedeemable();
        ar.cartRedeemableId = st.newId("CR");
        ar.redeemable = r;
        c.redeemables.add(ar);
        return appliedList(c);
    }

    private Map<String, Object> appliedList(Cart c) {
        List<Object> applied = new ArrayList<>();
        for (AppliedRedeemable r : c.redeemables) applied.add(m("id", r.redeemable.id, "cartRedeemableId", r.cartRedeemableId));
        return m("appliedRedeemables", applied);
    }

    private Object removeRedeemable(Map<String, Object> a) {
        Cart c = openCart(a, "cartId");
        String id = s(a, "cartRedeemableId");
        if (!c.redeemables.removeIf(r -> r.cartRedeemableId.equals(id) || r.redeemable.id.equals(id))) {
            throw new GqlException("CartRedeemableNotFound: " + id);
        }
        return appliedList(c);
    }

    private Object createRedemption(Map<String, Object> a) {
        User u = requireUser(s(a, "loyaltyAccessToken"));
        Redeemable r = st.redeemables.get(s(a, "rewardId"));
        if (r == null) throw new GqlException("RedeemableNotFound: " + s(a, "rewardId"));
        String loc = s(a, "locationId");
        boolean knownLocation = false;
        for (Store s : st.stores.values()) knownLocation |= s.locationId.equals(loc) || s.restaurantId.equals(loc) || s.storeNo.equals(loc);
        if (!knownLocation) throw new GqlException("LocationNotFound: " + loc);
        if (!r.inStore) throw new GqlException("RedeemableNotUsableInStore: " + r.name);
        if (r.reward) {
            if (u.points < r.points) throw new GqlException("InsufficientPoints: " + r.name + " needs " + r.points);
            st.addPoints(u, -r.points, "Rewards Redeemed", "Redeemed in store: " + r.name);
        } else {
            if (u.redeemedIds.contains(r.id)) throw new GqlException("RedeemableAlreadyUsed: " + r.name);
            u.redeemedIds.add(r.id);
        }
        Redemption x = new Redemption();
        x.id = st.newId("RD");
        x.userId = u.id;
        x.redeemable = r;
        x.locationId = loc;
        x.trackingCode = String.valueOf(10000 + Math.abs((x.id + u.id).hashCode()) % 90000);
        x.created = LocalDateTime.now();
        x.expires = x.created.plusMinutes(15);
        st.redemptions.put(x.id, x);
        DateTimeFormatter iso = DateTimeFormatter.ISO_LOCAL_DATE_TIME;
        return m("redemptionId", x.id, "redemptionStatus", "ISSUED", "createdAt", x.created.format(iso) + "Z",
                "redeemableId", r.id, "redeemableName", r.name, "redeemedValue", r.reward ? r.points : 0,
                "redemptionImageUrl", r.image, "redemptionMessage", "Show this code at the counter",
                "redeemableDescription", r.description, "locationId", loc, "updatedAt", x.created.format(iso) + "Z",
                "redemptionTrackingCode", x.trackingCode, "expiringAt", x.expires.format(iso) + "Z");
    }

    private Object rewardsHistory(Map<String, Object> a) {
        User u = requireUser(s(a, "loyaltyAccessToken"));
        List<Object> out = new ArrayList<>();
        for (LoyaltyEvent e : u.history) {
            out.add(m("date", e.date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")), "description", e.description,
                    "eventTitle", e.title, "eventValue", e.value, "totalPoints", e.total));
        }
        return out;
    }

    // ===================== billing and feedback =====================

    private Object billingAccounts(User u) {
        List<Object> out = new ArrayList<>();
        for (BillingAccount b : u.billingAccounts) out.add(billingMap(b));
        return out;
    }

    private Object updateDefaultCard(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        String id = s(a, "billingAccountId");
        boolean found = false;
        for (BillingAccount b : u.billingAccounts) found |= String.valueOf(b.accountId).equals(id);
        if (!found) throw new GqlException("BillingAccountNotFound: " + id);
        for (BillingAccount b : u.billingAccounts) b.isDefault = String.valueOf(b.accountId).equals(id);
        return true;
    }

    private Object deleteBillingAccount(Map<String, Object> a) {
        User u = requireUser(s(a, "checkoutAccessToken"));
        String id = s(a, "accountId");
        boolean removed = u.billingAccounts.removeIf(b -> String.valueOf(b.accountId).equals(id));
        if (removed && !u.billingAccounts.isEmpty() && u.billingAccounts.stream().noneMatch(b -> b.isDefault)) {
            u.billingAccounts.get(0).isDefault = true;
        }
        return removed;
    }

    private Object postFeedback(Map<String, Object> a) {
        int rating = (int) d(a, "rating", 0);
        if (rating < 1 || rating > 5) throw new GqlException("InvalidRating: " + rating);
        if (blank(s(a, "emailAddress")) || !s(a, "emailAddress").contains("@")) throw new GqlException("InvalidEmail");
        OrderingState.Feedback f = new OrderingState.Feedback();
        f.name = s(a, "firstName") + " " + s(a, "lastName");
        f.email = s(a, "emailAddress");
        f.rating = rating;
        f.comment = s(a, "comment");
        st.feedback.add(f);
        return true;
    }
}
