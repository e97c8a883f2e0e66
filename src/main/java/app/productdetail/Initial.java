/*
 * Shared singleton subtype of ProductDetailScreenKt with no fields or overrides of its own.
 */
package app.productdetail;

public final class Initial extends ProductDetailScreenKt {
    public static final Initial INSTANCE = new Initial();
}
