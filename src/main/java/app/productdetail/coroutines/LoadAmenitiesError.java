/*
 * Analytics event type with name LocationDetailLoadAmenitiesError and number 19, held in
 * LOAD_AMENITIES. Every instance is equal to every other, hashes alike and prints LoadAmenities.
 */
package app.productdetail.coroutines;

import app.analytics.AnalyticsEventType;

public final class LoadAmenitiesError extends AnalyticsEventType {
    public static final LoadAmenitiesError LOAD_AMENITIES = new LoadAmenitiesError("LocationDetailLoadAmenitiesError", 19);

    public LoadAmenitiesError(String str, int i) {
        super(str, i);
    }

    /**
     * Equality ignores the name and number given to the public constructor.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LoadAmenitiesError;
    }

    @Override
    public final int hashCode() {
        return 697349635;
    }

    @Override
    public final String toString() {
        return "LoadAmenities";
    }
}
