/*
 * Supplies a single DeepLinkMenuState constant with the name
 * "RewardsDetailRemoveRewardFromCartError" and code 14, whose toString returns the shorter label
 * "RemoveRewardFromCart".
 */
package app.rewards.ui;

import app.deeplink.DeepLinkMenuState;

public final class RemoveRewardFromCartError extends DeepLinkMenuState {
    public static final RemoveRewardFromCartError instance;

    static {
        instance = new RemoveRewardFromCartError("RewardsDetailRemoveRewardFromCartError", 14);
    }

    /**
     * Name and code play no part in equality, so two RemoveRewardFromCartError objects with
     * different codes still compare equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveRewardFromCartError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 955103697;
    }

    public final String toString() {
        return "RemoveRewardFromCart";
    }

    public RemoveRewardFromCartError(String name, int code) {
        super(name, code);
    }
}
