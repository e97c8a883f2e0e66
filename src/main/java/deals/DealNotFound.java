/*
 * Singleton error type with a fixed subpackage string, hash and name, whose equality depends only
 * on its class.
 */
package deals;

import app.core.ErrorMapper;

public final class DealNotFound extends ErrorMapper {
    public static final DealNotFound instance = new DealNotFound();
    @Override
    public final String getErrorSubpackage() {
        return "DealsViewAnalyticsServiceDealNotFoundError";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Every DealNotFound equals every other, which keeps the constant hashCode consistent with
        // equals.
        if (!(o instanceof DealNotFound)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 502965612;
    }

    @Override
    public final String toString() {
        return "DealNotFound";
    }
}
