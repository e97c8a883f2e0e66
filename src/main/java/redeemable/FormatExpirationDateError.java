/*
 * Singleton error value on the ErrorMapper base that reports a fixed subpackage string. All
 * instances compare equal and hash to one constant.
 */
package redeemable;

import app.core.ErrorMapper;

public final class FormatExpirationDateError extends ErrorMapper {

    public static final FormatExpirationDateError INSTANCE = new FormatExpirationDateError();

    @Override
    public final String getErrorSubpackage() {
        // Returns a longer key than toString, which gives only the short label.
        return "RedeemableFormatExpirationDate";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FormatExpirationDateError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -147369060;
    }

    @Override
    public final String toString() {
        return "FormatExpirationDate";
    }
}
