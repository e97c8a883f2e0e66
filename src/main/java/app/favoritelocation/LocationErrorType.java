/*
 * DeepLinkMenuState subtype whose instances all compare equal and share a fixed hash, so any
 * instance matches LOCATION_ERROR.
 */
package app.favoritelocation;

import app.deeplink.DeepLinkMenuState;

public final class LocationErrorType extends DeepLinkMenuState {
    public static final LocationErrorType LOCATION_ERROR = new LocationErrorType("EditFavoriteLocationLocationError", 11);

    public LocationErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof LocationErrorType);
    }

    public final int hashCode() {
        return -1759555470;
    }

    /**
     * Prints a short label rather than the constructor's name.
     */
    public final String toString() {
        return "Location";
    }
}
