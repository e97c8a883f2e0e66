/*
 * Empty abstract base extended by InvalidContactInfo, CheckoutStepState and UnauthenticatedState.
 */
package app.checkout3;

public abstract class CheckoutState {

}
