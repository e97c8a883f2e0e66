/*
 * Shared instance of the idle state, which paymentType reports as a credit card payment.
 */
package checkout;

public final class IdleState extends ErrorCategory {

    public static final IdleState INSTANCE = new IdleState();
}
