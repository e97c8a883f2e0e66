/*
 * Singleton value built with a fixed name and category 26. Equality checks only the runtime type,
 * so every instance equals every other.
 */
package app.config3;

import app.deeplink.DeepLinkMenuState;

public final class RadarEligibleRestaurantIdsKey extends DeepLinkMenuState {

    public static final RadarEligibleRestaurantIdsKey INSTANCE = new RadarEligibleRestaurantIdsKey("RemoteConfigRadarEligibleRestaurantIds", 26);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RadarEligibleRestaurantIdsKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1586683230;
    }

    @Override
    public final String toString() {
        // Gives the name without the prefix that the superclass receives.
        return "RadarEligibleRestaurantIds";
    }

    public RadarEligibleRestaurantIdsKey(String name, int category) {
        super(name, category);
    }
}
