/*
 * Singleton DeepLinkMenuState value named with the ManagePayments prefix and 16, equal to every
 * instance of its class.
 */
package app.wallet;

import app.deeplink.DeepLinkMenuState;

public final class SetDefaultBillingAccountErrorType extends DeepLinkMenuState {
    public static final SetDefaultBillingAccountErrorType INSTANCE = new SetDefaultBillingAccountErrorType("ManagePaymentsSetDefaultBillingAccountError", 16);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SetDefaultBillingAccountErrorType;
    }

    @Override
    public final int hashCode() {
        return -441919218;
    }

    /**
     * Returns the name without its prefix, not the string passed to the constructor.
     */
    @Override
    public final String toString() {
        return "SetDefaultBillingAccount";
    }

    public SetDefaultBillingAccountErrorType(String name, int code) {
        super(name, code);
    }
}
