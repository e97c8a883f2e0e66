/*
 * Defines a DeepLinkMenuState singleton whose toString drops the "RewardsDetail" prefix carried by
 * the name it passes to the superclass, and whose instances are equal by type.
 */
package app.rewards.ui;

import app.deeplink.DeepLinkMenuState;

public final class MissingMembershipIdError extends DeepLinkMenuState {
    public static final MissingMembershipIdError instance;

    static {
        instance = new MissingMembershipIdError("RewardsDetailMissingMembershipId", 14);
    }

    /**
     * Returns true for any MissingMembershipIdError, so hash sets and maps treat every instance as
     * the same key.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MissingMembershipIdError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1858558883;
    }

    public final String toString() {
        return "MissingMembershipId";
    }

    public MissingMembershipIdError(String name, int code) {
        super(name, code);
    }
}
