/*
 * Analytics event type exposed through INSTANCE; the parent gets the name ActivityPhoneEvent and
 * 26, while toString returns PhoneEvent.
 */
package app.events.activity;

import app.analytics.AnalyticsEventType;

public final class ActivityPhoneEvent extends AnalyticsEventType {
    public static final ActivityPhoneEvent INSTANCE = new ActivityPhoneEvent("ActivityPhoneEvent", 26);

    public ActivityPhoneEvent(String s, int i) {
        super(s, i);
    }

    /**
     * The class has no fields, so equality reduces to an instanceof check.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ActivityPhoneEvent)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -796398454;
    }

    public final String toString() {
        return "PhoneEvent";
    }
}
