/*
 * Provides user traits for the current store and location: getUserId returns the stored id, and
 * getProperties builds a JsonObject with four entries from the store code, store zip, country and
 * state on each call.
 */
package app.analytics;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonObject;

import app.analytics3.UserTraitsEvent;
import app.serialization.JsonPrimitives;

/**
 * User traits describing the current store and location; missing values are sent as "None".
 */
public final class UserLocationAttributes implements UserTraitsEvent {
    public final String country;
    public final String state;
    public final String storeCode;
    public final String storeZip;
    public final String userId;

    /**
     * Arguments arrive as user id, store code, store zip, country, state, which is not the field
     * order.
     */
    public UserLocationAttributes(
            String userId,
            String storeCode,
            String storeZip,
            String country,
            String state
    ) {
        this.userId = userId;
        this.storeCode = storeCode;
        this.storeZip = storeZip;
        this.country = country;
        this.state = state;
    }

    @Override
    public final String getUserId() {
        // Returned as given; no None default applies to it.
        return userId;
    }

    @Override
    public final JsonObject getProperties() {

        // For example, storeZip null and state TX give user_current_store_zip None and
        // user_current_state TX; the user id is not part of these properties.
        return new JsonObject(
                MapsKt.mapOf(
                        new Pair[]{
                                new Pair("user_current_store_code", JsonPrimitives.of(storeCode != null ? storeCode : "None")),
                                new Pair("user_current_store_zip", JsonPrimitives.of(storeZip != null ? storeZip : "None")),
                                new Pair("user_current_country", JsonPrimitives.of(country != null ? country : "None")),
                                new Pair("user_current_state", JsonPrimitives.of(state != null
                                        ? state
                                        : "None"))
                        }
                )
        );
    }

}
