/*
 * AnalyticsEvent2 that carries a user id and a JSON object of properties.
 */
package app.analytics3;

import kotlinx.serialization.json.JsonObject;

public interface UserTraitsEvent extends AnalyticsEvent2 {

    String getUserId();

    JsonObject getProperties();
}
