/*
 * Error mapper returning the subpackage "GiftCardBalanceUseCaseHandleError" but printing as
 * "HandleError"; any two instances compare equal, so the fixed hashCode agrees with equals and map
 * lookups behave the same for INSTANCE or a new instance.
 */
package app.auth;

import app.core.ErrorMapper;

public final class GiftCardBalanceHandleErrorState extends ErrorMapper {
    public static final GiftCardBalanceHandleErrorState INSTANCE = new GiftCardBalanceHandleErrorState();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "GiftCardBalanceUseCaseHandleError";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GiftCardBalanceHandleErrorState);
    }

    @Override
    public final int hashCode() {
        return 1355345058;
    }

    @Override
    public final String toString() {
        return "HandleError";
    }
}
