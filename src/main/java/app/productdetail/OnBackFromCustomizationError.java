/*
 * Singleton analytics event type for errors when going back from customization. All instances are
 * equal and share one fixed hash code. It prints as "OnBackFromCustomization" rather than the full
 * name given to the superclass.
 */
package app.productdetail;

import app.analytics.AnalyticsEventType;

public final class OnBackFromCustomizationError extends AnalyticsEventType {
    public static final OnBackFromCustomizationError INSTANCE = new OnBackFromCustomizationError("ProductDetailOnBackFromCustomizationError", 22);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnBackFromCustomizationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1223622525;
    }

    @Override
    public final String toString() {
        return "OnBackFromCustomization";
    }

    /**
     * The constructor is public, but equals treats any instance as the same value as INSTANCE.
     */
    public OnBackFromCustomizationError(String name, int i) {
        super(name, i);
    }
}
