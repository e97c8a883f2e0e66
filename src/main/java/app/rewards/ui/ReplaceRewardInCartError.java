/*
 * Exposes one ReplaceRewardInCartError instance as a DeepLinkMenuState, with the superclass given
 * the prefixed name and toString giving the bare "ReplaceRewardInCart".
 */
package app.rewards.ui;

import app.deeplink.DeepLinkMenuState;

public final class ReplaceRewardInCartError extends DeepLinkMenuState {
    public static final ReplaceRewardInCartError instance;

    static {
        instance = new ReplaceRewardInCartError("RewardsDetailReplaceRewardInCartError", 14);
    }

    /**
     * A type check alone decides equality, so this agrees with hashCode returning one value for
     * every instance.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReplaceRewardInCartError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 452055636;
    }

    public final String toString() {
        return "ReplaceRewardInCart";
    }

    public ReplaceRewardInCartError(String name, int code) {
        super(name, code);
    }
}
