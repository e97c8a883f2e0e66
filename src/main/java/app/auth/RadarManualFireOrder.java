/*
 * Analytics event type built with "RadarUseCaseManualFireOrder" and category 7, the category used
 * by all four Radar event types here; toString returns "ManualFireOrder", and equality holds
 * between any two instances of the class.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class RadarManualFireOrder extends AnalyticsEventType {
    public static final RadarManualFireOrder MANUAL_FIRE_ORDER = new RadarManualFireOrder("RadarUseCaseManualFireOrder", 7);

    public RadarManualFireOrder(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RadarManualFireOrder);
    }

    @Override
    public final int hashCode() {
        return 299598366;
    }

    @Override
    public final String toString() {
        return "ManualFireOrder";
    }
}
