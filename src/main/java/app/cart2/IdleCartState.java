/*
 * Field-less CartStateBase variant, exposed through the shared INSTANCE.
 */
package app.cart2;

public final class IdleCartState extends CartStateBase {
    public static final IdleCartState INSTANCE = new IdleCartState();
}
