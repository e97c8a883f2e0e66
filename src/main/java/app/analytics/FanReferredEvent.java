/*
 * Represents a fan-referral event whose context is a one-entry JSON object holding the platform,
 * alongside a fixed label from getDeviceId.
 */
package app.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;

import app.serialization.JsonPrimitives;
import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;
import util.MapUtils;

public final class FanReferredEvent implements AnalyticsEvent, ContextEvent {
    public final JsonObject properties;

    public FanReferredEvent() {
        Map map;
        // The map is built once in the constructor, so every getContext call returns the same
        // JsonObject instance.
        map = MapUtils.mapOf(new Pair<>("platform", JsonPrimitives.fromString("Android")));
        this.properties = new JsonObject(map);
    }

    @Override
    public final JsonObject getContext() {
        return this.properties;
    }

    @Override
    public final String getDeviceId() {
        return "Fan Referred";
    }
}
