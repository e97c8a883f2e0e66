/*
 * Stateless CheckoutScreens singleton: any two instances of the class are equal, hashCode is one
 * fixed constant and toString returns the class name.
 */
package app.checkout3;

public final class CustomFieldsValidationFailure extends CheckoutScreens {
    public static final CustomFieldsValidationFailure INSTANCE = new CustomFieldsValidationFailure();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CustomFieldsValidationFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -944916330;
    }

    @Override
    public String toString() {
        return "CustomFieldsValidationFailure";
    }
}
