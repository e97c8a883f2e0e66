/*
 * Abstract base for location events, holding a mutable label that subclasses inherit and never set
 * in their constructors.
 */
package app.callbacks2;

public abstract class LocationEventBase {
    public String label;

    public LocationEventBase() {
    }
}
