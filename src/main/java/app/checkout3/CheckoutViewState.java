/*
 * Empty abstract base; CheckoutNavigationAction distinguishes its subtypes with instanceof.
 */
package app.checkout3;

public abstract class CheckoutViewState {
}
