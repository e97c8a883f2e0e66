/*
 * Singleton DeepLinkMenuState case built with code 25. Its toString text matches that of
 * CreateDispatchBasketSuccessError, so only the type tells the two apart.
 */
package app.checkout.errors;

import app.deeplink.DeepLinkMenuState;

public final class RecentAddressSuccessfulResultError extends DeepLinkMenuState {
    public static final RecentAddressSuccessfulResultError INSTANCE = new RecentAddressSuccessfulResultError("RecentAddressUseCaseOnSuccessfulResultError", 25);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentAddressSuccessfulResultError)) {
            return false;
        }
        // Equal only to instances of this exact class.
        return true;
    }

    @Override
    public final int hashCode() {
        return 22716143;
    }

    @Override
    public final String toString() {
        return "OnSuccessfulResult";
    }

    public RecentAddressSuccessfulResultError(String str, int i) {
        super(str, i);
    }
}
