/*
 * Error mapper singleton with no state; equality is by class and the hash is a fixed number.
 */
package app.cart2;

import app.core.ErrorMapper;

public final class EmptyMenuProductId extends ErrorMapper {
    public static final EmptyMenuProductId INSTANCE = new EmptyMenuProductId();

    /**
     * Reports the fixed subpackage string CartMenuRepositoryEmptyMenuProductId for this error.
     */
    @Override
    public final String getErrorSubpackage() {
        return "CartMenuRepositoryEmptyMenuProductId";
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof EmptyMenuProductId)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        return -1049242521;
    }

    public final String toString() {
        return "EmptyMenuProductId";
    }
}
