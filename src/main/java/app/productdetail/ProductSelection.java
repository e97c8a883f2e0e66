/*
 * Empty base type for selections; MenuProductAction casts it to UpsellProductSelection.
 */
package app.productdetail;

public abstract class ProductSelection {
}
