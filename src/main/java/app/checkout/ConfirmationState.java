/*
 * Abstract base holding a mutable public description string for subclasses.
 */
package app.checkout;

public abstract class ConfirmationState {

    public String description;
}
