/*
 * Error mapper whose subpackage is "CreateNewCartError" and whose toString is "CreateNewCart";
 * every instance equals every other, matching the constant hashCode, even though the implicit
 * public constructor allows instances besides INSTANCE.
 */
package app.auth;

import app.core.ErrorMapper;

public final class CreateNewCartError extends ErrorMapper {
    public static final CreateNewCartError INSTANCE = new CreateNewCartError();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "CreateNewCartError";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof CreateNewCartError);
    }

    @Override
    public final int hashCode() {
        return 1222415886;
    }

    @Override
    public final String toString() {
        return "CreateNewCart";
    }
}
