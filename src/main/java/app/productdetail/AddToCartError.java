/*
 * Singleton analytics event type for add-to-cart failures. Every AddToCartError equals every other
 * and shares one fixed hash code. It prints as "AddToCart", which differs from the event name it
 * passes to the superclass.
 */
package app.productdetail;

import app.analytics.AnalyticsEventType;

public final class AddToCartError extends AnalyticsEventType {
    public static final AddToCartError INSTANCE = new AddToCartError("ProductDetailAddToCartError", 22);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToCartError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1532130108;
    }

    @Override
    public final String toString() {
        return "AddToCart";
    }

    /**
     * The constructor is public, so more instances can be made, but equals and hashCode still
     * treat them all as one value.
     */
    public AddToCartError(String name, int i) {
        super(name, i);
    }
}
