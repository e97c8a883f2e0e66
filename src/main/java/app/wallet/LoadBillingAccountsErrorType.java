/*
 * Shared INSTANCE built from a prefixed name and 16 for DeepLinkMenuState; toString returns only
 * LoadBillingAccounts.
 */
package app.wallet;

import app.deeplink.DeepLinkMenuState;

public final class LoadBillingAccountsErrorType extends DeepLinkMenuState {
    public static final LoadBillingAccountsErrorType INSTANCE = new LoadBillingAccountsErrorType("ManagePaymentsLoadBillingAccountsError", 16);

    /**
     * Any LoadBillingAccountsErrorType equals any other, and the fixed hashCode keeps this
     * consistent for hashed collections.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof LoadBillingAccountsErrorType;
    }

    @Override
    public final int hashCode() {
        return -512467170;
    }

    @Override
    public final String toString() {
        return "LoadBillingAccounts";
    }

    public LoadBillingAccountsErrorType(String name, int code) {
        super(name, code);
    }
}
