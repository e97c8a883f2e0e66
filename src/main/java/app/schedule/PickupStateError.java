/*
 * PickupState subclass exposed as a shared INSTANCE. Equality is Object identity.
 */
package app.schedule;

public final class PickupStateError extends PickupState {

    public static final PickupStateError INSTANCE = new PickupStateError();
}
