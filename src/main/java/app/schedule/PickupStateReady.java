/*
 * PickupState subclass exposed as a shared INSTANCE. Equality is Object identity.
 */
package app.schedule;

public final class PickupStateReady extends PickupState {

    public static final PickupStateReady INSTANCE = new PickupStateReady();
}
