/*
 * Singleton ErrorMapper like GetRewardsErrorState, but with its own subpackage string and its own
 * constant hash.
 */
package app.rewards;

import app.core.ErrorMapper;

public final class RewardsLoadError extends ErrorMapper {
    public static final RewardsLoadError INSTANCE;

    static {
        RewardsLoadError obj = new RewardsLoadError();
        INSTANCE = obj;
    }

    @Override
    public final String getErrorSubpackage() {
        return "RewardsLoadRewardsError";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RewardsLoadError)) {
            return false;
        }

        // Any instance equals any other of this class, which matches the fixed hashCode; INSTANCE
        // is the one created at class load.
        return true;
    }

    @Override
    public final int hashCode() {
        return -519234042;
    }

    @Override
    public final String toString() {
        return "LoadRewards";
    }
}
