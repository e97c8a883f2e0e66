/*
 * Stateless CheckoutScreens singleton: any two instances are equal, hashCode is fixed, and
 * toString returns "CvvRequired", without the class's Failure suffix.
 */
package app.checkout3;

public final class CvvRequiredFailure extends CheckoutScreens {
    public static final CvvRequiredFailure INSTANCE = new CvvRequiredFailure();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CvvRequiredFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -299198703;
    }

    @Override
    public String toString() {
        return "CvvRequired";
    }
}
