/*
 * Error value with one shared instance, passed to RepositoryAction with a long name and the number
 * 9. Any two instances compare equal because only the type is checked, which matches the constant
 * hash. toString gives a shorter label.
 */
package app.payment.spreedly;

import app.account.RepositoryAction;

public final class ParseErrorResponseError extends RepositoryAction {
    public static final ParseErrorResponseError PARSE_ERROR_RESPONSE = new ParseErrorResponseError("CustomSpreedlyTokenServiceParseErrorResponseError", 9);

    public ParseErrorResponseError(String s, int i) {
        super(s, i);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ParseErrorResponseError)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -2121092109;
    }

    @Override
    public final String toString() {
        return "ParseErrorResponse";
    }
}
