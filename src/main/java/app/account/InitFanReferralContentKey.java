/*
 * Single-instance ErrorMapper key that supplies its error subpackage directly: getErrorSubpackage
 * returns "FanReferralRepositoryInitFanReferralContent", while toString returns
 * "InitFanReferralContent".
 */
package app.account;

import app.core.ErrorMapper;

public final class InitFanReferralContentKey extends ErrorMapper {
    public static final InitFanReferralContentKey INSTANCE = new InitFanReferralContentKey();

    @Override
    public final String getErrorSubpackage() {
        return "FanReferralRepositoryInitFanReferralContent";
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The final class makes this an exact-type test, so every instance equals INSTANCE and
        // shares its constant hash.
        if (!(obj instanceof InitFanReferralContentKey)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 978210713;
    }

    public final String toString() {
        return "InitFanReferralContent";
    }
}
