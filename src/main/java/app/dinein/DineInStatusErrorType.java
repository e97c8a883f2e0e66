/*
 * DeepLinkMenuState subtype whose instances all compare equal and share a fixed hash, so any
 * instance matches DINE_IN_STATUS_ERROR.
 */
package app.dinein;

import app.deeplink.DeepLinkMenuState;

public final class DineInStatusErrorType extends DeepLinkMenuState {
    public static final DineInStatusErrorType DINE_IN_STATUS_ERROR = new DineInStatusErrorType("DineInStatusError", 10);

    public DineInStatusErrorType(String str, int i) {
        super(str, i);
    }

    public final boolean equals(Object other) {
        return this == other || (other instanceof DineInStatusErrorType);
    }

    public final int hashCode() {
        return 635311968;
    }

    /**
     * Prints a short label rather than the name given to the constructor.
     */
    public final String toString() {
        return "Status";
    }
}
