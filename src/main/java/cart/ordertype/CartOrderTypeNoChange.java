/*
 * Shared OrderTypeDisclaimer subtype that adds no state or behavior of its own.
 */
package cart.ordertype;

public final class CartOrderTypeNoChange extends OrderTypeDisclaimer {
   public static final CartOrderTypeNoChange INSTANCE = new CartOrderTypeNoChange();
}
