/*
 * Singleton error kind for a failed rewards load, built on the deep-link menu state base with name
 * ScanLoadRewardsError and code 17; it prints as LoadRewards.
 */
package app.rewards3;

import app.deeplink.DeepLinkMenuState;

public final class RewardsLoadErrorKind extends DeepLinkMenuState {
    public static final RewardsLoadErrorKind ScanLoadRewardsError = new RewardsLoadErrorKind("ScanLoadRewardsError", 17);

    public RewardsLoadErrorKind(String str, int i11) {
        super(str, i11);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on the class, so any two instances are equal, consistent with the
        // constant hash code.
        return !(obj instanceof RewardsLoadErrorKind) ? false : true;
    }

    @Override
    public final int hashCode() {
        return 869161936;
    }

    @Override
    public final String toString() {
        return "LoadRewards";
    }
}
