package app.checkout3;

/**
 * Four fieldless instances that differ only by reference here.
 */
public final class CheckoutFailureType extends CheckoutScreens {
    public static final CheckoutFailureType INSTANCE = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE2 = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE3 = new CheckoutFailureType();
    public static final CheckoutFailureType INSTANCE4 = new CheckoutFailureType();
    /** No payment validation failure. */
    public static final CheckoutFailureType NONE = INSTANCE;
    /** Validation of the card that pays the rest of a split payment. */
    public static final CheckoutFailureType SECONDARY_BILLING = INSTANCE3;
}
