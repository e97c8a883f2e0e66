/*
 * Single-instance ErrorMapper key that overrides getErrorSubpackage directly rather than through
 * RepositoryAction; it returns "DigitalExclusiveEyebrowContentError", while toString returns
 * "DigitalExclusiveEyebrow".
 */
package app.account;

import app.core.ErrorMapper;

public final class DigitalExclusiveEyebrowKey extends ErrorMapper {
    public static final DigitalExclusiveEyebrowKey INSTANCE = new DigitalExclusiveEyebrowKey();

    @Override
    public final String getErrorSubpackage() {
        return "DigitalExclusiveEyebrowContentError";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so any instance equals INSTANCE and hashes to the same constant.
        if (!(obj instanceof DigitalExclusiveEyebrowKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -637319472;
    }

    public final String toString() {
        return "DigitalExclusiveEyebrow";
    }
}
