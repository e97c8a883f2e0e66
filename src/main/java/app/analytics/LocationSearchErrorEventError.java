/*
 * Error kind for a failed location-search error event log, exposed as one static instance.
 */
package app.analytics;

public final class LocationSearchErrorEventError extends AnalyticsEventType {
    public static final LocationSearchErrorEventError instance = new LocationSearchErrorEventError("LogLocationSearchErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        // Compares by class alone: label and index are ignored, and the constant hash code below
        // agrees with that.
        return this == obj || (obj instanceof LocationSearchErrorEventError);
    }

    @Override
    public final int hashCode() {
        return -2011437643;
    }

    @Override
    public final String toString() {
        return "LogLocationSearchErrorEvent";
    }

    public LocationSearchErrorEventError(String label, int index) {
        super(label, index);
    }
}
