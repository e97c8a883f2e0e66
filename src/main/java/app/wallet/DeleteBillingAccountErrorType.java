/*
 * Singleton error-type value given to DeepLinkMenuState with a ManagePayments-prefixed name and
 * 16, where the dispatch step classes use 15.
 */
package app.wallet;

import app.deeplink.DeepLinkMenuState;

public final class DeleteBillingAccountErrorType extends DeepLinkMenuState {
    public static final DeleteBillingAccountErrorType INSTANCE = new DeleteBillingAccountErrorType("ManagePaymentsDeleteBillingAccountError", 16);

    /**
     * Class-only equality and a constant hash make every instance interchangeable with INSTANCE.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DeleteBillingAccountErrorType;
    }

    @Override
    public final int hashCode() {
        return 13797562;
    }

    @Override
    public final String toString() {
        return "DeleteBillingAccount";
    }

    public DeleteBillingAccountErrorType(String name, int code) {
        super(name, code);
    }
}
