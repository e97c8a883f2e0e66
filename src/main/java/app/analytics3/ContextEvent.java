/*
 * AnalyticsEvent2 that carries a JSON context object and a device id.
 */
package app.analytics3;

import kotlinx.serialization.json.JsonObject;

public interface ContextEvent extends AnalyticsEvent2 {

    JsonObject getContext();

    String getDeviceId();
}
