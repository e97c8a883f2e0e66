/*
 * One shared field-less CheckoutState; equals is inherited, so matching is by reference.
 */
package app.checkout3;

public final class UnauthenticatedState extends CheckoutState {
    public static final UnauthenticatedState INSTANCE = new UnauthenticatedState();
}
