/*
 * Stateless CheckoutScreens singleton: any two instances are equal, hashCode is fixed, and
 * toString returns "PaymentRequired" without the Failure suffix.
 */
package app.checkout3;

public final class PaymentRequiredFailure extends CheckoutScreens {
    public static final PaymentRequiredFailure INSTANCE = new PaymentRequiredFailure();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PaymentRequiredFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1572693044;
    }

    @Override
    public String toString() {
        return "PaymentRequired";
    }
}
