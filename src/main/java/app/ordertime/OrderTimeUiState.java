/*
 * Base for the order-time UI states; subclasses inherit the mutable label field, which starts
 * null.
 */
package app.ordertime;

public abstract class OrderTimeUiState {

    public String label;

}
