/*
 * Holds one static LoadInProgressCartError, created with name
 * "RewardsDetailLoadInProgressCartError" and code 14, as a DeepLinkMenuState constant.
 */
package app.rewards.ui;

import app.deeplink.DeepLinkMenuState;

public final class LoadInProgressCartError extends DeepLinkMenuState {
    public static final LoadInProgressCartError instance;

    static {
        instance = new LoadInProgressCartError("RewardsDetailLoadInProgressCartError", 14);
    }

    /**
     * Equality is by class only, so a second instance made through the public constructor still
     * equals instance, consistent with the fixed hashCode.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadInProgressCartError)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 603360812;
    }

    public final String toString() {
        return "LoadInProgressCart";
    }

    public LoadInProgressCartError(String name, int code) {
        super(name, code);
    }
}
