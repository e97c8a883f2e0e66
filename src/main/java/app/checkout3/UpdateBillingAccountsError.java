/*
 * Singleton DeepLinkMenuState built with the name "CheckoutUpdateBillingAccountsError" and code 9;
 * equals accepts any instance of the class, hashCode is fixed, and toString returns
 * "UpdateBillingAccounts", not the name handed to the superclass.
 */
package app.checkout3;

import app.deeplink.DeepLinkMenuState;

public final class UpdateBillingAccountsError extends DeepLinkMenuState {
    public UpdateBillingAccountsError(String name, int code) {
        super(name, code);
    }

    public static final UpdateBillingAccountsError INSTANCE = new UpdateBillingAccountsError("CheckoutUpdateBillingAccountsError", 9);

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UpdateBillingAccountsError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1676922358;
    }

    @Override
    public String toString() {
        return "UpdateBillingAccounts";
    }
}
