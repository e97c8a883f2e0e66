/*
 * Analytics event type kept as INSTANCE, built from the name ActivityEmailEvent and 26, and
 * printed as EmailEvent.
 */
package app.events.activity;

import app.analytics.AnalyticsEventType;

public final class ActivityEmailEvent extends AnalyticsEventType {
    public static final ActivityEmailEvent INSTANCE = new ActivityEmailEvent("ActivityEmailEvent", 26);

    public ActivityEmailEvent(String s, int i) {
        super(s, i);
    }

    /**
     * Equality checks only the class, so the constant hash below stays consistent with it.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityEmailEvent)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1948742884;
    }

    public final String toString() {
        return "EmailEvent";
    }
}
