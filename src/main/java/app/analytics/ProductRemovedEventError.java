/*
 * Provides one AnalyticsEventType value for the product-removed case, built from a name string and
 * 0. Any instance equals any other, and the hash is fixed.
 */
package app.analytics;

public final class ProductRemovedEventError extends AnalyticsEventType {
    public static final ProductRemovedEventError INSTANCE = new ProductRemovedEventError("LogProductRemovedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductRemovedEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1070480829;
    }

    @Override
    public final String toString() {
        // Returns the name passed to super with the final Error removed.
        return "LogProductRemovedEvent";
    }

    public ProductRemovedEventError(String str, int i) {
        super(str, i);
    }
}
