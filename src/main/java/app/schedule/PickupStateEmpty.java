/*
 * PickupState subclass exposed as a shared INSTANCE. Equality is Object identity.
 */
package app.schedule;

public final class PickupStateEmpty extends PickupState {

    public static final PickupStateEmpty INSTANCE = new PickupStateEmpty();
}
