/*
 * Supplies one shared ErrorMapper whose subpackage text is fixed. All instances compare equal and
 * share one constant hash code.
 */
package app.delivery.search;

import app.core.ErrorMapper;

public final class DeliveryAddressSearchError extends ErrorMapper {
    public static final DeliveryAddressSearchError instance = new DeliveryAddressSearchError();

    @Override
    public final String getErrorSubpackage() {
        return "DeliveryAddressSearchUseCaseDeliveryAddressSearchError";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DeliveryAddressSearchError;
    }

    @Override
    public final int hashCode() {
        return -1566657455;
    }

    /**
     * The printed label is shorter than, and differs from, the subpackage text returned above.
     */
    public final String toString() {
        return "DeliveryAddressSearch";
    }
}
