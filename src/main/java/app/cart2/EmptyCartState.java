/*
 * Singleton CartStateBase variant carrying no data; compare against INSTANCE.
 */
package app.cart2;

public final class EmptyCartState extends CartStateBase {
    public static final EmptyCartState INSTANCE = new EmptyCartState();
}
