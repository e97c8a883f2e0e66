/*
 * Builds a caller-named analytics event whose context merges the caller's extras with fixed
 * platform and login_status entries; CustomEventTracker creates one per call and dispatches it.
 */
package app.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonObject;

import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;
import app.serialization.JsonPrimitives;

/**
 * Named event whose context is the given extras plus the platform and login status.
 */
public final class CustomAnalyticsEvent implements AnalyticsEvent, ContextEvent {
    public final String eventName;
    public final String loginStatus;
    public final Map extras;

    public CustomAnalyticsEvent(String eventName, String loginStatus, Map extras) {
        this.eventName = eventName;
        this.loginStatus = loginStatus;
        this.extras = extras;
    }

    @Override
    public final String getDeviceId() {
        return this.eventName;
    }

    @Override
    public final JsonObject getContext() {
        // MapsKt.plus builds a new map in which the second map wins on shared keys, so extras
        // entries named platform or login_status are replaced and extras itself is left unchanged.
        return new JsonObject(
                MapsKt.plus(
                        this.extras,
                        MapsKt.mapOf(
                                new Pair("platform", JsonPrimitives.of("Android")),
                                new Pair("login_status", JsonPrimitives.of(loginStatus))
                        )
                )
        );
    }

}
