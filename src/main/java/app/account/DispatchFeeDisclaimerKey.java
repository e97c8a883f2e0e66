/*
 * Single-instance ErrorMapper key whose getErrorSubpackage and toString both return
 * "InitDispatchFeeDisclaimerContent"; unlike the RepositoryAction subclasses, it has no name or
 * index field.
 */
package app.account;

import app.core.ErrorMapper;

public final class DispatchFeeDisclaimerKey extends ErrorMapper {
    public static final DispatchFeeDisclaimerKey INSTANCE = new DispatchFeeDisclaimerKey();

    @Override
    public final String getErrorSubpackage() {
        return "InitDispatchFeeDisclaimerContent";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any other object of this final type counts as equal, which the fixed hashCode matches.
        if (!(obj instanceof DispatchFeeDisclaimerKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1155758407;
    }

    public final String toString() {
        return "InitDispatchFeeDisclaimerContent";
    }
}
