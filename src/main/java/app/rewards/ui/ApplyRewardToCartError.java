/*
 * Provides one shared DeepLinkMenuState value, built in the static block with the name
 * "RewardsDetailApplyRewardToCartError" and code 14, that compares equal by type alone.
 */
package app.rewards.ui;

import app.deeplink.DeepLinkMenuState;

public final class ApplyRewardToCartError extends DeepLinkMenuState {
    public static final ApplyRewardToCartError instance;

    static {
        instance = new ApplyRewardToCartError("RewardsDetailApplyRewardToCartError", 14);
    }

    /**
     * Any ApplyRewardToCartError equals any other, whatever name and code it was built with, which
     * matches the constant hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApplyRewardToCartError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -468699804;
    }

    public final String toString() {
        return "ApplyRewardToCart";
    }

    public ApplyRewardToCartError(String name, int code) {
        super(name, code);
    }
}
