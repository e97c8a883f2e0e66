/*
 * Per-key saved-state contract: value checks, one-at-a-time restoration, provider registration and
 * a snapshot through toMap.
 */
package app.savedstate;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SavedStateRegistryHandle {

    boolean contains(Object value);

    Object consumeValue(String key);

    DealsAnalyticsService registerProvider(String key, Function0 provider);


    Map toMap();
}
