/*
 * Error mapper returning "GiftCardSubmitError" as its subpackage and "Submit" from toString;
 * equals accepts any instance of the class, which keeps the constant hashCode consistent with it.
 */
package app.auth;

import app.core.ErrorMapper;

public final class GiftCardSubmitError extends ErrorMapper {
    public static final GiftCardSubmitError INSTANCE = new GiftCardSubmitError();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "GiftCardSubmitError";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GiftCardSubmitError);
    }

    @Override
    public final int hashCode() {
        return 474057694;
    }

    @Override
    public final String toString() {
        return "Submit";
    }
}
