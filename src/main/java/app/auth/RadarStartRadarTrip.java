/*
 * Analytics event type passing "RadarUseCaseStartRadarTrip" and category 7 to its superclass and
 * exposing it as START_RADAR_TRIP; toString returns "StartRadarTrip", while equals and hashCode
 * look only at the class.
 */
package app.auth;

import app.analytics.AnalyticsEventType;

public final class RadarStartRadarTrip extends AnalyticsEventType {
    public static final RadarStartRadarTrip START_RADAR_TRIP = new RadarStartRadarTrip("RadarUseCaseStartRadarTrip", 7);

    public RadarStartRadarTrip(String name, int category) {
        super(name, category);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RadarStartRadarTrip);
    }

    @Override
    public final int hashCode() {
        return -808970243;
    }

    @Override
    public final String toString() {
        return "StartRadarTrip";
    }
}
