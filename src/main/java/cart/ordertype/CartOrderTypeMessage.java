/*
 * Abstract base that holds one public, mutable message string, which stays null until it is
 * assigned.
 */
package cart.ordertype;

public abstract class CartOrderTypeMessage {
    
    public String message;
}
