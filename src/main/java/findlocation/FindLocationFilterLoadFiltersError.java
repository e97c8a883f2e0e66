/*
 * Stateless error marker for a failure to load filters, used through the shared instance. Every
 * instance is equal to every other, hashes to one constant, and reports a fixed subpackage name.
 */
package findlocation;

import app.core.ErrorMapper;

public final class FindLocationFilterLoadFiltersError extends ErrorMapper {
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof FindLocationFilterLoadFiltersError;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1998836388;
    }

    @Override
    public final String toString() {
        // toString gives the short name, while getErrorSubpackage returns the full class name.
        return "LoadFiltersError";
    }

    @Override
    public final String getErrorSubpackage() {
        return "FindLocationFilterLoadFiltersError";
    }

    public static final FindLocationFilterLoadFiltersError instance = new FindLocationFilterLoadFiltersError();
}
