/*
 * Empty abstract base for cart states such as EmptyCartState and IdleCartState.
 */
package app.cart2;

public abstract class CartStateBase {
}
