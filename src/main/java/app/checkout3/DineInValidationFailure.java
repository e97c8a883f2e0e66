/*
 * Stateless CheckoutScreens singleton: any two instances of the class are equal, hashCode is a
 * fixed constant and toString returns the class name.
 */
package app.checkout3;

public final class DineInValidationFailure extends CheckoutScreens {
    public static final DineInValidationFailure INSTANCE = new DineInValidationFailure();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DineInValidationFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -769547521;
    }

    @Override
    public String toString() {
        return "DineInValidationFailure";
    }
}
