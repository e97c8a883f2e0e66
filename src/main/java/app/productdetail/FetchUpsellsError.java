/*
 * Singleton analytics event type for upsell-fetch failures. Every FetchUpsellsError equals every
 * other and shares one fixed hash code. It prints as "FetchUpsells", which differs from the name
 * handed to the superclass.
 */
package app.productdetail;

import app.analytics.AnalyticsEventType;

public final class FetchUpsellsError extends AnalyticsEventType {
    public static final FetchUpsellsError INSTANCE = new FetchUpsellsError("ProductDetailFetchUpsellsError", 22);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FetchUpsellsError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -361759092;
    }

    @Override
    public final String toString() {
        return "FetchUpsells";
    }

    /**
     * The constructor is public, but any extra instance still compares equal to INSTANCE.
     */
    public FetchUpsellsError(String name, int i) {
        super(name, i);
    }
}
