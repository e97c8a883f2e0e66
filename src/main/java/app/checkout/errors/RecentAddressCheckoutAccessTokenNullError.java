/*
 * Singleton DeepLinkMenuState case whose constructor forwards a label string and the code 25
 * unchanged to the base class; toString gives only the short CheckoutAccessTokenNull form.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

/**
 * The checkout access token was null.
 */
public final class RecentAddressCheckoutAccessTokenNullError extends DeepLinkMenuState {
    public static final RecentAddressCheckoutAccessTokenNullError INSTANCE = new RecentAddressCheckoutAccessTokenNullError("RecentAddressUseCaseCheckoutAccessTokenNullError", 25);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentAddressCheckoutAccessTokenNullError)) {
            return false;
        }
        // Any two instances of this class are equal, whatever values were passed to their
        // constructors.
        return true;
    }

    @Override
    public final int hashCode() {
        return 953118717;
    }

    @Override
    public final String toString() {
        return "CheckoutAccessTokenNull";
    }

    public RecentAddressCheckoutAccessTokenNullError(String str, int i) {
        super(str, i);
    }
}
