/*
 * Single-instance ErrorMapper key whose toString returns "RefreshDqAppCountry", while
 * getErrorSubpackage returns a fixed, longer string that ends with that same text.
 */
package app.account;

import app.core.ErrorMapper;

public final class RefreshDqAppCountryKey extends ErrorMapper {
    public static final RefreshDqAppCountryKey INSTANCE = new RefreshDqAppCountryKey();

    @Override
    public final String getErrorSubpackage() {
        return "OneTrustLegalRepositoryRefreshDqAppCountry";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This is an exact-type test on a final class, so all instances equal INSTANCE and share
        // the constant hash.
        if (!(obj instanceof RefreshDqAppCountryKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -125596314;
    }

    public final String toString() {
        return "RefreshDqAppCountry";
    }
}
