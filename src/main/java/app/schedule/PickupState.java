/*
 * Abstract base for the pickup states, with one mutable message field that every subclass
 * inherits.
 */
package app.schedule;

public abstract class PickupState {

    public String message;
}
