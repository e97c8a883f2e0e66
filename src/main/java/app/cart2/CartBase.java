/*
 * Abstract class declaring no fields, constructors of its own or methods.
 */
package app.cart2;

public abstract class CartBase {
}
