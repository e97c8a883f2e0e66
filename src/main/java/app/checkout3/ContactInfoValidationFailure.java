/*
 * Stateless CheckoutScreens singleton: any two instances of the class are equal, hashCode is one
 * fixed constant and toString returns the class name.
 */
package app.checkout3;

public final class ContactInfoValidationFailure extends CheckoutScreens {
    public static final ContactInfoValidationFailure INSTANCE = new ContactInfoValidationFailure();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ContactInfoValidationFailure)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1754539892;
    }

    @Override
    public String toString() {
        return "ContactInfoValidationFailure";
    }
}
