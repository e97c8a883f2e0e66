// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Core;

import android.location.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Disclaimer;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stores, menus, the basket and orders at the ordering API, with what was fetched last kept. */
public final class Ordering {
    private static final Map<Integer, Store> stores = Collections.synchronizedMap(new LinkedHashMap<Integer, Store>());
    private static final Map<Integer, List<ProductCategory>> menus = Collections.synchronizedMap(new HashMap<Integer, List<ProductCategory>>());
    private static volatile Basket basket;
    private static volatile boolean submitted;
    private static volatile List<RecentOrder> recentOrders;
    private static volatile List<FavoriteOrder> favoriteOrders;
    private static volatile List<Store> favoriteStores;
    private static volatile List<LoyaltyReward> basketRewards = new ArrayList<>();
    public static volatile Store menuStore;

    private Ordering() {}

    static void forget() {
        basket = null;
        submitted = false;
        recentOrders = null;
        favoriteOrders = null;
        favoriteStores = null;
    }

    private static String token() throws NomNomException {
        return Session.orderingToken();
    }

    /** A member's session, with which the stores found carry the member's favorites; none for a guest. */
    private static String memberToken() throws NomNomException {
        return Session.isLoggedIn() ? token() : null;
    }

    private static List<Store> storeList(JsonElement e) {
        List<Store> list = Sdk.fromJson(e, new TypeToken<List<Store>>() {}.getType());
        for (Store s : list) {
            stores.put(s.storeId, s);
        }
        Sdk.announce(BroadcastEvent.StoresUpdated);
        return list;
    }

    public static List<Store> searchNear(double lat, double lng, int radiusMiles) throws NomNomException {
        return storeList(Sdk.ordering("GET", "/v1/stores?lat=" + lat + "&lng=" + lng + "&radius=" + radiusMiles, null, memberToken()));
    }

    public static List<Store> searchNear(Location location, int radiusMiles) throws NomNomException {
        if (location == null) {
            throw new com.seltatix.NomNomCoreSDK.Errors.UserLocationUnknown();
        }
        return searchNear(location.getLatitude(), location.getLongitude(), radiusMiles);
    }

    public static List<Store> searchInBounds(double south, double west, double north, double east) throws NomNomException {
        return storeList(Sdk.ordering("GET", "/v1/stores?south=" + south + "&west=" + west + "&north=" + north + "&east=" + east, null, memberToken()));
    }

    public static List<Store> allStores(boolean cached) throws NomNomException {
        if (cached && !stores.isEmpty()) {
            synchronized (stores) {
                return new ArrayList<>(stores.values());
            }
        }
        return storeList(Sdk.ordering("GET", "/v1/stores", null, null));
    }

    public static List<Store> cachedStores() {
        synchronized (stores) {
            return new ArrayList<>(stores.values());
        }
    }

    public static Store store(int id, boolean cached) throws NomNomException {
        Store s = cached ? stores.get(id) : null;
        if (s == null) {
            s = Sdk.fromJson(Sdk.ordering("GET", "/v1/stores/" + id, null, null), Store.class);
            stores.put(id, s);
        }
        return s;
    }

    public static List<Store> favoriteStores(boolean cached) throws NomNomException {
        if (!Session.isLoggedIn()) {
            return new ArrayList<>();
        }
        if (!cached || favoriteStores == null) {
            favoriteStores = storeList(Sdk.ordering("GET", "/v1/users/me/favoritestores", null, token()));
        }
        return new ArrayList<>(favoriteStores);
    }

    public static void setFavorite(Store store, boolean favorite) throws NomNomException {
        Sdk.ordering(favorite ? "POST" : "DELETE", "/v1/users/me/favoritestores/" + store.storeId, null, token());
        store.favorite = favorite;
        Store known = stores.get(store.storeId); // the same store in the lists found before (a detail holds a copy)
        if (known != null) known.favorite = favorite;
        favoriteStores = null;
        Sdk.announce(BroadcastEvent.StoresUpdated);
    }

    public static List<Disclaimer> disclaimers(Store store) throws NomNomException {
        return Sdk.fromJson(Sdk.ordering("GET", "/v1/stores/" + store.storeId + "/disclaimers", null, null),
                new TypeToken<List<Disclaimer>>() {}.getType());
    }

    public static List<ProductCategory> menu(Store store, boolean cached) throws NomNomException {
        List<ProductCategory> m = cached ? menus.get(store.storeId) : null;
        if (m == null) {
            m = Sdk.fromJson(Sdk.ordering("GET", "/v1/stores/" + store.storeId + "/menu", null, null),
                    new TypeToken<List<ProductCategory>>() {}.getType());
            menus.put(store.storeId, m);
        }
        return m;
    }

    /** A product of a menu loaded before, or null; asks no server. */
    public static Product cachedProduct(long productId) {
        synchronized (menus) {
            for (List<ProductCategory> menu : menus.values()) {
                for (ProductCategory c : menu) {
                    for (Product p : c.products) {
                        if (p.productId == productId) {
                            return p;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static List<Product> products(Store store) throws NomNomException {
        List<Product> all = new ArrayList<>();
        for (ProductCategory c : menu(store, true)) {
            all.addAll(c.products);
        }
        return all;
    }

    public static List<Product> search(String text, Store store) throws NomNomException {
        List<Product> found = new ArrayList<>();
        String needle = text == null ? "" : text.toLowerCase();
        for (Product p : products(store)) {
            if (p.productName != null && p.productName.toLowerCase().contains(needle)) {
                found.add(p);
            }
        }
        return found;
    }

    /** The product's choice groups, new objects each time: a product screen's choices are its own. */
    public static List<ProductModifierCategory> modifiers(Product product) throws NomNomException {
        return Sdk.fromJson(Sdk.ordering("GET", "/v1/products/" + product.productId + "/modifiers", null, null),
                new TypeToken<List<ProductModifierCategory>>() {}.getType());
    }

    public static void saveModifiers(List<ProductModifierCategory> categories) {
        // Selections live in the category objects the caller holds; nothing is sent until add.
    }

    // ---- basket ----

    /**
     * The open basket; after an order is placed, the basket just submitted (read-only) until a new
     * one opens or it is cleared.
     */
    public static Basket basket() {
        return basket;
    }

    /** True while basket() is an order already placed rather than an open basket. */
    public static boolean isBasketSubmitted() {
        return submitted;
    }

    private static Basket accept(JsonElement e, BroadcastEvent event) {
        Basket b = Sdk.fromJson(e, Basket.class);
        basket = b;
        submitted = false;
        Sdk.announce(event);
        return b;
    }

    /** Opens a basket at the store, replacing an open one at another store. */
    public static Basket startBasket(Store store) throws NomNomException {
        Basket b = submitted ? null : basket;
        if (b != null && b.store != null && b.store.storeId == store.storeId) {
            return b;
        }
        JsonObject body = new JsonObject();
        body.addProperty("storeId", store.storeId);
        if (b != null) {
            body.addProperty("deliveryMode", b.deliveryMode);
        }
        return accept(Sdk.ordering("POST", "/v1/baskets", body, token()), b == null ? BroadcastEvent.BasketCreated : BroadcastEvent.BasketStoreChanged);
    }

    private static Basket requireBasket() throws NomNomException {
        Basket b = submitted ? null : basket;
        if (b == null) {
            if (menuStore == null) {
                throw new NomNomException("Choose a store first");
            }
            b = startBasket(menuStore);
        }
        return b;
    }

    public static Basket refreshBasket() throws NomNomException {
        Basket b = basket;
        if (b == null || submitted) {
            return b;
        }
        return accept(Sdk.ordering("GET", "/v1/baskets/" + b.id, null, token()), BroadcastEvent.BasketUpdated);
    }

    public static Basket addProduct(Product product, int quantity, List<ProductModifierSelected> options, String instructions) throws NomNomException {
        Basket b = requireBasket();
        JsonObject body = new JsonObject();
        body.addProperty("productId", product.productId);
        body.addProperty("quantity", quantity);
        body.addProperty("specialInstructions", instructions);
        JsonArray opts = new JsonArray();
        if (options != null) {
            for (ProductModifierSelected s : options) {
                JsonObject o = new JsonObject();
                o.addProperty("modifierId", s.productModifier.modifierId);
                o.addProperty("quantity", s.quantity);
                opts.add(o);
            }
        }
        body.add("options", opts);
        return accept(Sdk.ordering("POST", "/v1/baskets/" + b.id + "/products", body, token()), BroadcastEvent.BasketUpdated);
    }

    public static Basket removeProducts(List<BasketProduct> lines) throws NomNomException {
        Basket b = requireBasket();
        JsonElement reply = null;
        for (BasketProduct p : lines) {
            reply = Sdk.ordering("DELETE", "/v1/baskets/" + b.id + "/products/" + p.id, null, token());
        }
        return reply == null ? b : accept(reply, BroadcastEvent.BasketUpdated);
    }

    private static Basket put(String what, JsonObject body) throws NomNomException {
        Basket b = requireBasket();
        return accept(Sdk.ordering("PUT", "/v1/baskets/" + b.id + "/" + what, body, token()), BroadcastEvent.BasketUpdated);
    }

    public static Basket setDeliveryMode(String mode) throws NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("deliveryMode", mode);
        return put("deliverymode", body);
    }

    public static Basket setTimeWanted(String isoTime) throws NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("timeWanted", isoTime);
        return put("timewanted", body);
    }

    public static Basket setAddress(DeliveryAddress address, String mode) throws NomNomException {
        JsonObject body = Sdk.GSON.toJsonTree(address).getAsJsonObject();
        body.addProperty("deliveryMode", mode);
        return put("deliveryaddress", body);
    }

    public static Basket setCustomFields(List<BasketCustomField> fields) throws NomNomException {
        JsonObject body = new JsonObject();
        body.add("customFields", Sdk.GSON.toJsonTree(fields));
        return put("customfields", body);
    }

    public static Basket applyReward(LoyaltyReward reward) throws NomNomException {
        Basket b = requireBasket();
        return accept(Sdk.ordering("POST", "/v1/baskets/" + b.id + "/rewards", Sdk.GSON.toJsonTree(reward), token()), BroadcastEvent.BasketUpdated);
    }

    public static Basket removeReward(LoyaltyReward reward) throws NomNomException {
        Basket b = requireBasket();
        return accept(Sdk.ordering("DELETE", "/v1/baskets/" + b.id + "/rewards/" + reward.rewardId, null, token()), BroadcastEvent.BasketUpdated);
    }

    /** Drops the basket at once; the server copy is deleted in the background. */
    public static void deleteBasket() {
        final Basket b = basket;
        final boolean placed = submitted;
        basket = null;
        submitted = false;
        if (b != null && !placed) {
            new Thread(() -> {
                try {
                    Sdk.ordering("DELETE", "/v1/baskets/" + b.id, null, token());
                } catch (NomNomException ignored) {
                    // an abandoned basket expires on the server
                }
            }, "basket-delete").start();
        }
        Sdk.announce(BroadcastEvent.BasketDeleted);
    }

    /** Places the order; the order heads the recent orders and the basket can no longer change. */
    public static RecentOrder submit() throws NomNomException {
        Basket b = basket;
        if (b == null || submitted || b.products == null || b.products.isEmpty()) {
            throw new NomNomException("Your basket is empty");
        }
        RecentOrder order = Sdk.fromJson(Sdk.ordering("POST", "/v1/baskets/" + b.id + "/submit", null, token()), RecentOrder.class);
        // The placed basket stays readable (totals, order type) until a new one opens.
        submitted = true;
        recentOrders = null;
        Sdk.announce(BroadcastEvent.BasketSubmitted);
        Sdk.announce(BroadcastEvent.OrdersUpdated);
        return order;
    }

    /** Buys a new digital card with the design and name, loaded with amount dollars. */
    public static StoreValueCard purchaseCard(int designId, String cardName, double amount) throws NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("designId", designId);
        body.addProperty("cardName", cardName);
        body.addProperty("amount", amount);
        StoreValueCard card = Sdk.fromJson(Sdk.ordering("POST", "/v1/users/me/giftcards/purchase", body, token()), StoreValueCard.class);
        Sdk.announce(BroadcastEvent.CardsUpdated);
        return card;
    }

    /** The pictures a gift card can have. */
    public static List<StoreValueCardDesign> cardDesigns() throws NomNomException {
        return Sdk.GSON.fromJson(Sdk.ordering("GET", "/v1/giftcards/designs", null, null),
                new com.google.gson.reflect.TypeToken<List<StoreValueCardDesign>>() {}.getType());
    }

    /** Renames a saved card or gives it another design (a null name or a design of 0 keeps that part). */
    public static StoreValueCard updateCard(String cardNumber, String cardName, int designId) throws NomNomException {
        JsonObject body = new JsonObject();
        if (cardName != null) {
            body.addProperty("cardName", cardName);
        }
        if (designId != 0) {
            body.addProperty("designId", designId);
        }
        StoreValueCard card = Sdk.fromJson(Sdk.ordering("PUT", "/v1/users/me/giftcards/" + cardNumber, body, token()), StoreValueCard.class);
        Sdk.announce(BroadcastEvent.CardsUpdated);
        return card;
    }

    /** The member's saved gift cards. */
    public static List<StoreValueCard> cards() throws NomNomException {
        return Sdk.GSON.fromJson(Sdk.ordering("GET", "/v1/users/me/giftcards", null, token()),
                new com.google.gson.reflect.TypeToken<List<StoreValueCard>>() {}.getType());
    }

    public static StoreValueCard saveCard(StoreValueCard card) throws NomNomException {
        StoreValueCard saved = Sdk.fromJson(Sdk.ordering("POST", "/v1/users/me/giftcards", Sdk.GSON.toJsonTree(card), token()), StoreValueCard.class);
        Sdk.announce(BroadcastEvent.CardsUpdated);
        return saved;
    }

    // ---- orders ----

    public static List<RecentOrder> recentOrders(boolean cached) throws NomNomException {
        if (!cached || recentOrders == null) {
            recentOrders = Sdk.fromJson(Sdk.ordering("GET", "/v1/users/me/recentorders", null, token()),
                    new TypeToken<List<RecentOrder>>() {}.getType());
        }
        return new ArrayList<>(recentOrders);
    }

    public static void cancelOrder(RecentOrder order) throws NomNomException {
        Sdk.ordering("DELETE", "/v1/orders/" + order.id, null, token());
        recentOrders = null;
        Sdk.announce(BroadcastEvent.OrderCancelled);
        Sdk.announce(BroadcastEvent.OrdersUpdated);
    }

    public static List<FavoriteOrder> favoriteOrders(boolean cached) throws NomNomException {
        if (!cached || favoriteOrders == null) {
            favoriteOrders = Sdk.fromJson(Sdk.ordering("GET", "/v1/users/me/favoriteorders", null, token()),
                    new TypeToken<List<FavoriteOrder>>() {}.getType());
        }
        return new ArrayList<>(favoriteOrders);
    }

    public static void addFavoriteOrder(Basket b, String name) throws NomNomException {
        JsonObject body = new JsonObject();
        body.addProperty("basketId", b.id);
        body.addProperty("name", name);
        Sdk.ordering("POST", "/v1/users/me/favoriteorders", body, token());
        favoriteOrders = null;
        Sdk.announce(BroadcastEvent.OrdersUpdated);
    }

    /** Opens a basket holding the products of an earlier order. */
    public static Basket reorder(RecentOrder order) throws NomNomException {
        return accept(Sdk.ordering("POST", "/v1/orders/" + order.id + "/reorder", null, token()), BroadcastEvent.BasketCreated);
    }

    public static JsonObject document(String name, boolean cached) throws NomNomException {
        return Sdk.ordering("GET", "/v1/content/" + name, null, null).getAsJsonObject();
    }
}
