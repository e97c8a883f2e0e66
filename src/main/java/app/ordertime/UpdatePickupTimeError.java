/*
 * Error entry for failing to update the pickup time, exposed through ENTRY, which is built with a
 * fixed name and the number 3. Instances compare equal by type and share one constant hash;
 * toString gives UpdatePickupTime.
 */
package app.ordertime;

import app.deeplink.DeepLinkMenuState;

public final class UpdatePickupTimeError extends DeepLinkMenuState {
    public static final UpdatePickupTimeError ENTRY = new UpdatePickupTimeError("CartOrderTimeUpdatePickupTimeError", 3);
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UpdatePickupTimeError)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -333338450;
    }

    @Override
    public final String toString() {
        return "UpdatePickupTime";
    }

    public UpdatePickupTimeError(String str, int i) {
        super(str, i);
    }

}
