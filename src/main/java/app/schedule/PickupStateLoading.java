/*
 * PickupState subclass exposed as a shared INSTANCE. Equality is Object identity.
 */
package app.schedule;

public final class PickupStateLoading extends PickupState {

    public static final PickupStateLoading INSTANCE = new PickupStateLoading();
}
