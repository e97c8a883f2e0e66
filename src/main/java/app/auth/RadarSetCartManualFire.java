/*
 * Analytics event type created as "RadarUseCaseSetCartManualFire" in category 7 alongside the
 * other Radar types; its toString is "SetCartManualFire", and any instance equals any other, so
 * constructor arguments never affect equality or hashing.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class RadarSetCartManualFire extends AnalyticsEventType {
    public static final RadarSetCartManualFire SET_CART_MANUAL_FIRE = new RadarSetCartManualFire("RadarUseCaseSetCartManualFire", 7);

    public RadarSetCartManualFire(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RadarSetCartManualFire);
    }

    @Override
    public final int hashCode() {
        return 876546282;
    }

    @Override
    public final String toString() {
        return "SetCartManualFire";
    }
}
