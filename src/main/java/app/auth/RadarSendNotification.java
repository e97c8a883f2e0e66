/*
 * Analytics event type whose superclass receives the name "RadarUseCaseSendNotification" and
 * category 7; toString omits the prefix, returning "SendNotification". Because equals checks only
 * the class, the fixed hashCode is consistent for every instance.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class RadarSendNotification extends AnalyticsEventType {
    public static final RadarSendNotification SEND_NOTIFICATION = new RadarSendNotification("RadarUseCaseSendNotification", 7);

    public RadarSendNotification(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RadarSendNotification);
    }

    @Override
    public final int hashCode() {
        return 732879239;
    }

    @Override
    public final String toString() {
        return "SendNotification";
    }
}
