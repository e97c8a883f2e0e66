/*
 * Turns app actions into named events written to the Android log. Each public method picks an
 * event name and key/value pairs and passes them to track, which merges them with the stored user
 * properties and the last location. The nested Tracker and Events singletons forward to the same
 * instance, so they share that state. Several methods are aliases that write the same event, such
 * as the three delivery-mode methods. Each event becomes one log line.
 */
package com.seltatix.apps.nomnomstock.services;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/**
 * The legacy app's analytics: each user action becomes a named event with its parameters,
 * written to the event log (tag "Analytics"). The user properties and last location set here
 * are attached to every later event.
 */
public class AnalyticsTracker {
    private static final String TAG = "Analytics";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    /**
     * A third route to the same singleton alongside getInstance and get; all three return
     * INSTANCE.
     */
    public static final Companion Companion = new Companion();

    /**
     * Shared base for every event's parameters until logout clears it; values are stored as
     * strings.
     */
    private final Bundle userProperties = new Bundle();
    /**
     * The last location given, attached to every event as "lat,lng". logout does not clear it.
     */
    private Location location;

    public static final class Companion {
        public AnalyticsTracker getInstance() {
            return INSTANCE;
        }
    }

    /** Product and menu events. */
    public static final class Tracker {
        /**
         * Tracker is its own singleton, but its events go through INSTANCE.track and so carry the
         * outer instance's user properties and location.
         */
        private static final Tracker TRACKER = new Tracker();

        public static Tracker getInstance() {
            return TRACKER;
        }

        public void trackProductSearch(String query) {
            INSTANCE.track("product_search", "query", query);
        }

        public void trackProductCategoryViewed(String category) {
            INSTANCE.track("product_category_viewed", "category", category);
        }
    }

    /** Rich message events. */
    public static final class Events {
        private static final Events EVENTS = new Events();

        public static Events getInstance() {
            return EVENTS;
        }

        public void trackRichMessageCtaClicked() {
            INSTANCE.track("rich_message_cta_clicked");
        }
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public static AnalyticsTracker get() {
        return INSTANCE;
    }

    /** Writes one event with its key/value parameters and the current user properties. */
    protected void track(String event, Object... keyValues) {
        // Copying keeps per-event parameters out of the shared userProperties. A parameter with
        // the same key as a user property replaces it for this event only.
        Bundle params = new Bundle(userProperties);
        // Reads the arguments in pairs, and a trailing key without a value is dropped, so
        // track("x", "a", 1, "b") writes only a=1. Values go through String.valueOf, so null
        // becomes "null" and an enum becomes its toString text.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.putString(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
        }
        if (location != null) {
            // Written after the pairs, so it replaces any parameter or user property named
            // "location".
            params.putString("location", location.getLatitude() + "," + location.getLongitude());
        }
        StringBuilder line = new StringBuilder(event);
        for (String key : params.keySet()) {
            // Line format is the event name followed by " key=value" for each parameter; for
            // example, logout with a location set logs "logout location=1.5,2.5".
            line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }

    private static String storeId(Store store) {
        // A null store gives an empty value rather than "null".
        return store == null ? "" : String.valueOf(store.getStoreId());
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void setUserProperty(String name, Object value) {
        // Setting the same name again replaces its value, and a null value is stored as "null".
        userProperties.putString(name, String.valueOf(value));
    }

    public void logout() {
        // Cleared first, so the logout event itself carries no user properties.
        userProperties.clear();
        track("logout");
    }

    public void enablePush(String source) {
        track("push_enabled", "source", source);
    }

    public void disablePush(String source) {
        track("push_disabled", "source", source);
    }

    public void logLocationCancel() {
        track("location_cancelled");
    }

    public void trackLocationCancelled() {
        logLocationCancel();
    }

    public void logOrderNotInRange(RecentOrder order, double distance) {
        // A null order gives an empty order value, and the distance is written as Java prints a
        // double, e.g. 12.5.
        track("order_not_in_range", "order", order == null ? "" : order.getId(), "distance", distance);
    }

    public void logOrderSource(String source) {
        track("order_source", "source", source);
    }

    public void logOrderType(String type) {
        track("order_type", "type", type);
    }

    public void logOrderTypeChange(Enum<?> from, Enum<?> to, Store store) {
        // Both this method and trackDeliveryModeChanged write the same delivery_mode_change event
        // as trackDeliveryModeChange.
        trackDeliveryModeChange(from, to, store);
    }

    public void trackDeliveryModeChange(Enum<?> from, Enum<?> to, Store store) {
        track("delivery_mode_change", "from", from, "to", to, "store", storeId(store));
    }

    public void trackDeliveryModeChanged(Enum<?> from, Enum<?> to, Store store) {
        trackDeliveryModeChange(from, to, store);
    }

    /**
     * Both trackEvent overloads write the event name "event"; only their parameters tell them
     * apart.
     */
    public void trackEvent(int event) {
        track("event", "id", event);
    }

    public void trackEvent(String method, boolean success) {
        track("event", "method", method, "success", success);
    }

    public void trackEmailOptIn() {
        track("email_opt_in");
    }

    /** Push notifications switched on, and where. */
    public void optIn(String source) {
        // Same event name as trackPushNotificationOptIn, which writes it without a source; it is
        // distinct from the push_enabled event written by enablePush.
        track("push_opt_in", "source", source);
    }

    public void optOut(String source) {
        track("push_opt_out", "source", source);
    }

    public void trackPushNotificationOptIn() {
        track("push_opt_in");
    }

    public void trackEnableNotificationsShown() {
        track("enable_notifications_shown");
    }

    public void trackGuestRewardsViewed() {
        track("guest_rewards_viewed");
    }

    public void trackGuestView() {
        track("guest_view");
    }

    public void trackMessagesViewed() {
        track("messages_viewed");
    }

    public void trackOnboardingStarted() {
        track("onboarding_started");
    }

    public void trackOnboardingCompleted() {
        track("onboarding_completed");
    }

    public void trackPrivacyCheckbox() {
        track("privacy_checkbox");
    }

    public void trackTermsCheckbox() {
        track("terms_checkbox");
    }

    public void trackViewBonusTiles() {
        track("bonus_tiles_viewed");
    }

    public void trackSignUpStarted() {
        track("sign_up_started");
    }

    public void trackSignUpTapped() {
        track("sign_up_tapped");
    }

    public void trackSignUpLogIn() {
        track("sign_up_log_in");
    }

    public void trackSignUp() {
        track("sign_up");
    }

    /**
     * Writes the same sign_up event as the no-argument overload, with method and referral added; a
     * null referral logs as "null".
     */
    public void trackSignUp(String method, Boolean referral) {
        track("sign_up", "method", method, "referral", referral);
    }

    public void trackLogIn(String method) {
        track("log_in", "method", method);
    }

    public void trackReferralCode(String email, String method, String code) {
        track("referral_code", "method", method, "code", code);
    }

    public void trackClick(String target) {
        track("click", "target", target);
    }

    public void trackStartOrder(String source) {
        track("start_order", "source", source);
    }

    public void trackOrderStart(Store store) {
        track("order_start", "store", storeId(store));
    }

    public void trackStoreSelection(Store store) {
        track("store_selection", "store", storeId(store));
    }

    public void trackStoreNotification(Store store) {
        track("store_notification", "store", storeId(store));
    }

    public void trackStoreSearch(String flow, String query, int results) {
        track("store_search", "flow", flow, "query", query, "results", results);
    }

    public void trackAmenityFilters(List<?> amenities) {
        // The list goes in through String.valueOf, so its toString text becomes the value.
        track("amenity_filters", "amenities", amenities);
    }

    public void trackFavorite(boolean favorite) {
        track("favorite", "on", favorite);
    }

    public void trackFeedbackRating(int rating) {
        track("feedback_rating", "rating", rating);
    }

    public void trackMenuView(String view) {
        track("menu_view", "view", view);
    }

    public void trackCartAdd(Object product, int quantity, boolean fromMenu) {
        track("cart_add", "product", product, "quantity", quantity, "fromMenu", fromMenu);
    }

    public void trackProductAdded(String group, String name, Object productId, Object storeId, String storeName, boolean quick) {
        track("product_added", "group", group, "name", name, "product", productId, "store", storeId,
                "storeName", storeName, "quick", quick);
    }

    public void trackProductView(String title, Object productId) {
        track("product_view", "title", title, "product", productId);
    }

    public void trackNestedModifier(Object product, ProductModifierCategory category, boolean opened) {
        // A null category gives an empty value; otherwise its name field is written.
        track("nested_modifier", "product", product, "category", category == null ? "" : category.name, "opened", opened);
    }

    public void trackRewardView(String name, Object rewardId) {
        track("reward_view", "name", name, "reward", rewardId);
    }

    /**
     * Writes reward_viewed, an event name separate from trackRewardView's reward_view.
     */
    public void trackRewardViewed(String name, Object rewardId) {
        track("reward_viewed", "name", name, "reward", rewardId);
    }

    public void trackDealViewed(String name, Object dealId) {
        track("deal_viewed", "name", name, "deal", dealId);
    }

    public void trackDealRedeemClicked(String name, Object dealId) {
        track("deal_redeem_clicked", "name", name, "deal", dealId);
    }

    public void trackRewardError(Object rewardId, String error) {
        track("reward_error", "reward", rewardId, "error", error);
    }

    /**
     * reward_failure is a separate event name from trackRewardError's reward_error.
     */
    public void trackRewardFailure(Object rewardId, String error) {
        track("reward_failure", "reward", rewardId, "error", error);
    }

    public void trackRewardUpdated(LoyaltyReward reward, Basket basket) {
        // A null reward or basket gives an empty value for that key instead of failing.
        track("reward_updated", "reward", reward == null ? "" : reward.getRewardId(),
                "basket", basket == null ? "" : basket.id);
    }
}
