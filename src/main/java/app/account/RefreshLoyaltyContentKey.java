/*
 * Single-instance ErrorMapper key; getErrorSubpackage returns
 * "LoyaltyRepositoryRefreshLoyaltyContent", and toString returns "RefreshLoyaltyContent".
 */
package app.account;

import app.core.ErrorMapper;

public final class RefreshLoyaltyContentKey extends ErrorMapper {
    public static final RefreshLoyaltyContentKey INSTANCE = new RefreshLoyaltyContentKey();

    @Override
    public final String getErrorSubpackage() {
        return "LoyaltyRepositoryRefreshLoyaltyContent";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, this admits only this type, so every instance equals INSTANCE
        // and hashes identically.
        if (!(obj instanceof RefreshLoyaltyContentKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 876500856;
    }

    public final String toString() {
        return "RefreshLoyaltyContent";
    }
}
