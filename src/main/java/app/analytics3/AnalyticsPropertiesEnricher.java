/*
 * Adds cart and platform fields to analytics event properties, and hands out the Segment client,
 * session id provider and location checker it was built with. enrichProperties reads the current
 * cart from the cart repository and takes the restaurant's store menu type when a restaurant is
 * present. It merges that value and a fixed "Android" platform value into a copy of the given
 * properties, and buildProperties just delegates to it. Each getter returns one constructor
 * argument unchanged; go by the field types, since getAnalyticsClient, for one, returns the field
 * sessionProvider, which holds the Analytics client.
 */
package app.analytics3;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonObject;

import app.account.CartRepository;
import com.segment.analytics.kotlin.core.Analytics;
import app.cart3.InProgressCart;
import app.location3.NearbyRestaurantChecker;
import app.content.SessionIdProvider;

public final class AnalyticsPropertiesEnricher {
    public final Analytics sessionProvider;
    public final NearbyRestaurantChecker localeProvider;
    public final SessionIdProvider storeStateRepository;
    public final CartRepository orderState;

    public AnalyticsPropertiesEnricher(
            Analytics sessionProvider,
            NearbyRestaurantChecker localeProvider,
            SessionIdProvider storeStateRepository,
            CartRepository orderState
    ) {
        this.sessionProvider = sessionProvider;
        this.localeProvider = localeProvider;
        this.storeStateRepository = storeStateRepository;
        this.orderState = orderState;
    }

    public JsonObject enrichProperties(JsonObject properties) {
        // Snapshot of the cart at call time; a null value is treated below as no cart in progress.
        InProgressCart inProgressCart = this.orderState.getCartWithRestaurant().getValue();

        // Stays null unless the cart has a restaurant, and in that case store_menu_type is built
        // from the null Integer.
        Integer storeMenuType = null;

        if ((inProgressCart != null ? inProgressCart.getRestaurant() : null) != null)
            storeMenuType = inProgressCart.getRestaurant().getStoreMenuType();

        // Copies the properties so the caller's JsonObject is not changed; because putAll runs on
        // this copy, the added keys overwrite any store_menu_type or platform entry the caller
        // already had.
        Map combinedProperties = MapsKt.toMutableMap(properties);

        combinedProperties.putAll(
                MapsKt.mapOf(
                        new Pair<>(
                                "store_menu_type",
                                app.serialization.JsonPrimitives.fromInteger(storeMenuType)
                        ),
                        new Pair<>(
                                "platform",
                                app.serialization.JsonPrimitives.fromString("Android")
                        )
                )
        );

        return new JsonObject(combinedProperties);
    }

    /** The Segment client that identify and track calls go to. */
    public Analytics getAnalyticsClient() {
        return sessionProvider;
    }

    /**
     * Returns the session id provider that was passed to the constructor and stored in
     * storeStateRepository.
     */
    public SessionIdProvider getSessionIdProvider() {
        return storeStateRepository;
    }

    /** Answers whether precise location is granted. */
    public NearbyRestaurantChecker getUserLocationService() {
        return localeProvider;
    }

    /** The properties of a tracked event with the cart and platform fields added. */
    public JsonObject buildProperties(JsonObject properties) {
        return enrichProperties(properties);
    }
}
