package app.checkout3;

/**
 * Three fieldless instances; nothing in this class tells them apart except reference.
 */
public final class CheckoutWarningType extends CheckoutScreens {
    public static final CheckoutWarningType INSTANCE = new CheckoutWarningType();
    public static final CheckoutWarningType INSTANCE2 = new CheckoutWarningType();
    public static final CheckoutWarningType INSTANCE3 = new CheckoutWarningType();
    /** No payment sheet and no payment warning. */
    public static final CheckoutWarningType NONE = INSTANCE;
    /** The sheet choosing the primary way to pay. */
    public static final CheckoutWarningType PAYMENT_METHOD = INSTANCE2;
    public static final CheckoutWarningType PRIMARY = PAYMENT_METHOD;
    public static final CheckoutWarningType PrimaryBilling = PAYMENT_METHOD;
    /** The sheet choosing the card that pays the rest of a split payment. */
    public static final CheckoutWarningType SECONDARY_BILLING = INSTANCE3;
    public static final CheckoutWarningType SECONDARY = SECONDARY_BILLING;
    public static final CheckoutWarningType SecondaryBilling = SECONDARY_BILLING;
    /** The chosen payment was refused as invalid. */
    public static final CheckoutWarningType PAYMENT_INVALID = new CheckoutWarningType();
    /** The chosen payment lacks details (e.g. the rest of a split payment). */
    public static final CheckoutWarningType PAYMENT_INCOMPLETE = new CheckoutWarningType();
    /** No payment was chosen. */
    public static final CheckoutWarningType PAYMENT_MISSING = new CheckoutWarningType();
}
