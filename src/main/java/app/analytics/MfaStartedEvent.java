/*
 * Supplies an MFA-started event with a fixed label and a context that holds only the platform
 * entry.
 */
package app.analytics;

import java.util.Map;

import kotlin.Pair;
import kotlinx.serialization.json.JsonObject;

import app.serialization.JsonPrimitives;
import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;
import util.MapUtils;

public final class MfaStartedEvent implements AnalyticsEvent, ContextEvent {
    @Override
    public final JsonObject getContext() {
        Map map;
        // A new map and JsonObject are built on every getContext call, so no instance state is
        // involved.
        map = MapUtils.mapOf(new Pair<>("platform", JsonPrimitives.fromString("Android")));
        return new JsonObject(map);
    }

    @Override
    public final String getDeviceId() {
        return "MFA Started";
    }
}
