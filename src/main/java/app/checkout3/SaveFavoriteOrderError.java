/*
 * Singleton DeepLinkMenuState built with the name "CheckoutSaveFavoriteOrderError" and code 9;
 * equals accepts any instance of the class, hashCode is fixed, and toString returns
 * "SaveFavoriteOrder", not the name handed to the superclass.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class SaveFavoriteOrderError extends DeepLinkMenuState {
    public SaveFavoriteOrderError(String name, int code) {
        super(name, code);
    }

    public static final SaveFavoriteOrderError INSTANCE = new SaveFavoriteOrderError("CheckoutSaveFavoriteOrderError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SaveFavoriteOrderError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1452863527;
    }

    @Override
    public String toString() {
        return "SaveFavoriteOrder";
    }
}
