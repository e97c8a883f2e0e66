/*
 * Singleton error mapper: every instance compares equal to every other and hashes to one fixed
 * value, toString gives the short label, and getErrorSubpackage gives the longer identifier
 * string.
 */
package app.mfa;

import app.core.ErrorMapper;

public final class LoadMfaMessagesError extends ErrorMapper {
    public static final LoadMfaMessagesError INSTANCE = new LoadMfaMessagesError();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadMfaMessagesError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1969133751;
    }

    public final String toString() {
        return "LoadMfaMessages";
    }

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "GetMfaMessagesUseCaseLoadMfaMessagesError";
    }
}
