/*
 * Error marker passed to DeepLinkMenuState with the key EditProfileLoadRestaurantError and the
 * number 13. equals ignores the constructor arguments and matches any instance of this class.
 */
package profile;

import app.deeplink.DeepLinkMenuState;

public final class LoadRestaurantFailure extends DeepLinkMenuState {

    public static final LoadRestaurantFailure LOAD_RESTAURANT = new LoadRestaurantFailure("EditProfileLoadRestaurantError", 13);

    public LoadRestaurantFailure(String str, int i) {
        super(str, i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadRestaurantFailure;
    }

    @Override
    public final int hashCode() {
        return 1709420498;
    }

    @Override
    public final String toString() {
        return "LoadRestaurant";
    }
}
