/*
 * Error mapper with a shared INSTANCE whose getErrorSubpackage always returns one fixed string.
 * equals accepts any InvalidExpirationDate, and the constant hashCode keeps equal objects hashing
 * alike, so a fresh object still matches INSTANCE in sets and maps.
 */
package app.payment;

import app.core.ErrorMapper;

public final class InvalidExpirationDate extends ErrorMapper {

    public static final InvalidExpirationDate INSTANCE = new InvalidExpirationDate();

    @Override
    public final String getErrorSubpackage() {
        return "NewCreditCardInvalidExpirationDate";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InvalidExpirationDate)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 336431521;
    }

    @Override
    public final String toString() {
        return "InvalidExpirationDate";
    }
}
