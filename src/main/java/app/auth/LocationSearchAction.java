/*
 * Error mapper whose subpackage string is "LocationSearchUseCaseSearch" and whose toString is
 * "Search"; equals holds for any LocationSearchAction, so a new instance and INSTANCE are
 * interchangeable as map keys under the constant hashCode.
 */
package app.auth;

import app.core.ErrorMapper;

public final class LocationSearchAction extends ErrorMapper {
    public static final LocationSearchAction INSTANCE = new LocationSearchAction();

    @Override // app.core.ErrorMapper
    public final String getErrorSubpackage() {
        return "LocationSearchUseCaseSearch";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof LocationSearchAction);
    }

    @Override
    public final int hashCode() {
        return 1146050845;
    }

    @Override
    public final String toString() {
        return "Search";
    }
}
