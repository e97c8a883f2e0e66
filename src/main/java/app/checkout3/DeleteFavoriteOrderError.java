/*
 * Singleton DeepLinkMenuState built with the name "CheckoutDeleteFavoriteOrderError" and code 9;
 * equals accepts any instance of the class, hashCode is fixed, and toString returns
 * "DeleteFavoriteOrder", not the name handed to the superclass.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class DeleteFavoriteOrderError extends DeepLinkMenuState {
    public DeleteFavoriteOrderError(String name, int code) {
        super(name, code);
    }

    public static final DeleteFavoriteOrderError INSTANCE = new DeleteFavoriteOrderError("CheckoutDeleteFavoriteOrderError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeleteFavoriteOrderError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1918940615;
    }

    @Override
    public String toString() {
        return "DeleteFavoriteOrder";
    }
}
