package app.checkout3;

/**
 * Three fieldless instances; nothing in this class tells them apart except reference.
 */
public final class CheckoutWarningType extends CheckoutScreens {
    public static final CheckoutWarningType INSTANCE = new CheckoutWarningType();
    public static final CheckoutWarningType INSTANCE2 = new CheckoutWarningType();
    public static final CheckoutWarningType INSTANCE3 = new CheckoutWarningType();
}
