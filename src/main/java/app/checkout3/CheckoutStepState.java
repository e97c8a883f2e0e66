/*
 * Five separate field-less CheckoutState constants; equals isn't overridden, so they are told
 * apart only by reference, and a newly built instance matches none of them.
 */
package app.checkout3;

public final class CheckoutStepState extends CheckoutState {
    public static final CheckoutStepState stepStateA = new CheckoutStepState();
    public static final CheckoutStepState stepStateB = new CheckoutStepState();
    public static final CheckoutStepState stepStateC = new CheckoutStepState();
    public static final CheckoutStepState stepStateD = new CheckoutStepState();
    public static final CheckoutStepState stepStateE = new CheckoutStepState();

}
