// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Core;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Enums.BroadcastEvent;
import com.seltatix.NomNomCoreSDK.Models.AccountStatus;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Points, rewards, redemptions, messages and history at the loyalty API, with the last reply kept. */
public final class Loyalty {
    private static final Map<String, Object> cache = new ConcurrentHashMap<>();

    private Loyalty() {}

    static void forget() {
        cache.clear();
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(String path, Type type, boolean cached) throws PunchhException {
        if (cached && cache.containsKey(path)) {
            return (T) cache.get(path);
        }
        Session.requireLoggedIn();
        T value = Sdk.fromJson(Sdk.loyalty("GET", path, null, Session.loyaltyToken()), type);
        cache.put(path, value);
        return value;
    }

    public static AccountStatus accountStatus(boolean cached) throws PunchhException {
        return get("/api/account", AccountStatus.class, cached);
    }

    public static List<LoyaltyReward> rewards(boolean cached) throws PunchhException {
        return new ArrayList<>((List<LoyaltyReward>) get("/api/rewards", new TypeToken<List<LoyaltyReward>>() {}.getType(), cached));
    }

    /** The catalogue is the same for members and guests: a guest's is asked for without a token. */
    public static List<LoyaltyRedeemableReward> redeemables(boolean cached) throws PunchhException {
        Type type = new TypeToken<List<LoyaltyRedeemableReward>>() {}.getType();
        if (Session.loyaltyToken() == null) return Sdk.fromJson(Sdk.loyalty("GET", "/api/redeemables", null, null), type);
        return new ArrayList<>((List<LoyaltyRedeemableReward>) get("/api/redeemables", type, cached));
    }

    public static List<LoyaltyTier> tiers(boolean cached) throws PunchhException {
        return new ArrayList<>((List<LoyaltyTier>) get("/api/tiers", new TypeToken<List<LoyaltyTier>>() {}.getType(), cached));
    }

    public static List<LoyaltyTransaction> transactions(boolean cached) throws PunchhException {
        return new ArrayList<>((List<LoyaltyTransaction>) get("/api/transactions", new TypeToken<List<LoyaltyTransaction>>() {}.getType(), cached));
    }

    public static List<RichMessage> messages(boolean cached) throws PunchhException {
        return new ArrayList<>((List<RichMessage>) get("/api/messages", new TypeToken<List<RichMessage>>() {}.getType(), cached));
    }

    public static List<NewsItem> news(boolean cached) throws PunchhException {
        return new ArrayList<>((List<NewsItem>) get("/api/news", new TypeToken<List<NewsItem>>() {}.getType(), cached));
    }

    public static void removeNews(NewsItem item) throws PunchhException {
        Session.requireLoggedIn();
        Sdk.loyalty("DELETE", "/api/news/" + item.id, null, Session.loyaltyToken());
        cache.remove("/api/news");
        Sdk.announce(BroadcastEvent.NewsItemsUpdated);
    }

    public static void markMessageRead(String messageId) throws PunchhException {
        Session.requireLoggedIn();
        Sdk.loyalty("POST", "/api/messages/" + messageId + "/read", null, Session.loyaltyToken());
        cache.remove("/api/messages");
        Sdk.announce(BroadcastEvent.RichMessagesUpdated);
    }

    /** Turns a reward into a redemption code at a store; the reward is used up. */
    public static LoyaltyRedemption redeem(LoyaltyReward reward, Store store) throws PunchhException {
        Session.requireLoggedIn();
        JsonObject body = new JsonObject();
        body.addProperty("rewardId", reward.rewardId);
        if (store != null) {
            body.addProperty("storeId", store.storeId);
        }
        LoyaltyRedemption r = Sdk.fromJson(Sdk.loyalty("POST", "/api/redemptions", body, Session.loyaltyToken()), LoyaltyRedemption.class);
        cache.remove("/api/rewards");
        cache.remove("/api/account");
        cache.remove("/api/transactions");
        Sdk.announce(BroadcastEvent.LoyaltyRedemptionUpdated);
        Sdk.announce(BroadcastEvent.RewardsUpdated);
        return r;
    }

    public static void submitCoupon(String code) throws PunchhException {
        Session.requireLoggedIn();
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        Sdk.loyalty("POST", "/api/coupons", body, Session.loyaltyToken());
        cache.clear();
        Sdk.announce(BroadcastEvent.RewardsUpdated);
        Sdk.announce(BroadcastEvent.AccountStatusUpdated);
    }

    public static void sendFeedback(com.seltatix.NomNomCoreSDK.Models.FeedbackRequest request) throws PunchhException {
        Sdk.loyalty("POST", "/api/feedback", Sdk.GSON.toJsonTree(request), Session.loyaltyToken());
    }
}
