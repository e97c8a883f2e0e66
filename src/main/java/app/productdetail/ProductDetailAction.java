/*
 * Base class of the action values; the subclass equals methods never read its mutable label.
 */
package app.productdetail;

public abstract class ProductDetailAction {
    public String label;
}
