/*
 * Empty base type for effect values such as ShowAllergensModal.
 */
package app.productdetail;

public abstract class ProductDetailEffect {
}
