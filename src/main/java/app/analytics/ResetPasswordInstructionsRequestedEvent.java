/*
 * A stateless analytics event with a fixed name and an empty context, shared through one static
 * instance.
 */
package app.analytics;

import kotlinx.serialization.json.JsonObject;

import app.analytics3.AnalyticsEvent;
import app.analytics3.ContextEvent;
import kotlin.collections.MapsKt;

public final class ResetPasswordInstructionsRequestedEvent implements AnalyticsEvent, ContextEvent {
    /**
     * The class has no fields, so any other instance equals this one.
     */
    public static final ResetPasswordInstructionsRequestedEvent instance = new ResetPasswordInstructionsRequestedEvent();

    @Override
    public final String getDeviceId() {
        return "Reset Password Instructions Requested";
    }

    @Override
    public final JsonObject getContext() {
        // Each call builds a new empty JsonObject, so no properties travel with the event.
        return new JsonObject(MapsKt.emptyMap());
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ResetPasswordInstructionsRequestedEvent);
    }

    @Override
    public final int hashCode() {
        // Constant hash matches equals, which treats every instance of the class as the same.
        return -1572065078;
    }

    @Override
    public final String toString() {
        return "ResetPasswordInstructionsRequestedEvent";
    }
}
