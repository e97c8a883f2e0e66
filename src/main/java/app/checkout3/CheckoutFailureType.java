package app.checkout3;

/**
 * Four fieldless instances that differ only by reference here.
 */
public final class CheckoutFailureType extends CheckoutScreens {
    public static final CheckoutFailureType INSTANCE = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE2 = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE3 = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE4 = new CheckoutFailureType();
}
