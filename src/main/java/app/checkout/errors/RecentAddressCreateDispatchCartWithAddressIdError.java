/*
 * Singleton DeepLinkMenuState case for creating a dispatch cart from an address ID; the prefixed
 * label and code 25 go to the base class, and toString returns the shorter name.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

public final class RecentAddressCreateDispatchCartWithAddressIdError extends DeepLinkMenuState {
    public static final RecentAddressCreateDispatchCartWithAddressIdError INSTANCE = new RecentAddressCreateDispatchCartWithAddressIdError("RecentAddressUseCaseCreateDispatchCartWithAddressIdError", 25);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentAddressCreateDispatchCartWithAddressIdError)) {
            return false;
        }
        // Equality depends only on the runtime type, which is why hashCode can return a fixed
        // value.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1141802790;
    }

    @Override
    public final String toString() {
        return "CreateDispatchCartWithAddressId";
    }

    public RecentAddressCreateDispatchCartWithAddressIdError(String str, int i) {
        super(str, i);
    }
}
