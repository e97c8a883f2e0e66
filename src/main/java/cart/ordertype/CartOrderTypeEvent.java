/*
 * Empty abstract base class with no members; subclasses supply everything.
 */
package cart.ordertype;

public abstract class CartOrderTypeEvent {
}
