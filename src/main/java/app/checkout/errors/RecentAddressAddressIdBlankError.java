/*
 * Singleton DeepLinkMenuState case built with its prefixed label and the code 25, which is shared
 * by the other recent-address cases here and is one more than the dispatch-basket cases.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

/**
 * The address ID was blank.
 */
public final class RecentAddressAddressIdBlankError extends DeepLinkMenuState {
    public static final RecentAddressAddressIdBlankError INSTANCE = new RecentAddressAddressIdBlankError("RecentAddressUseCaseAddressIdBlankError", 25);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentAddressAddressIdBlankError)) {
            return false;
        }
        // Type alone decides equality, so the constant hash code is valid.
        return true;
    }

    @Override
    public final int hashCode() {
        return 457706110;
    }

    @Override
    public final String toString() {
        return "AddressIdBlank";
    }

    public RecentAddressAddressIdBlankError(String str, int i) {
        super(str, i);
    }
}
