/*
 * Activity analytics event type, created once as INSTANCE with the name ActivityMapEvent and the
 * number 26.
 */
package app.events.activity;

import app.analytics.AnalyticsEventType;

public final class ActivityMapEvent extends AnalyticsEventType {
    public static final ActivityMapEvent INSTANCE = new ActivityMapEvent("ActivityMapEvent", 26);

    public ActivityMapEvent(String s, int i) {
        super(s, i);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityMapEvent)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fixed hash; every ActivityMapEvent is equal to every other one.
     */
    public final int hashCode() {
        return 826597596;
    }

    public final String toString() {
        return "MapEvent";
    }
}
