/*
 * Stateless ErrorMapper singleton whose getErrorSubpackage returns a fixed string; equals accepts
 * any instance of the class, hashCode is one constant, and toString returns
 * "GetAvailableBillingMethods", shorter than that subpackage string.
 */
package app.checkout3;

import app.core.ErrorMapper;

public final class GetAvailableBillingMethodsError extends ErrorMapper {
    @Override
    public String getErrorSubpackage() {
        return "BillingAccountsRepositoryGetAvailableBillingMethodsError";
    }

    public static final GetAvailableBillingMethodsError INSTANCE = new GetAvailableBillingMethodsError();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GetAvailableBillingMethodsError)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1371779813;
    }

    @Override
    public String toString() {
        return "GetAvailableBillingMethods";
    }
}
