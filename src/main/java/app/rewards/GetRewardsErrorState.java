/*
 * Singleton ErrorMapper for a failed rewards load, reached through INSTANCE and reporting its own
 * error subpackage.
 */
package app.rewards;

import app.core.ErrorMapper;

public final class GetRewardsErrorState extends ErrorMapper {
    public static final GetRewardsErrorState INSTANCE;

    static {
        GetRewardsErrorState obj = new GetRewardsErrorState();
        INSTANCE = obj;
    }

    @Override
    public final String getErrorSubpackage() {
        return "GetRewardsForUserLoadRewardsError";
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GetRewardsErrorState)) {
            return false;
        }

        // Every GetRewardsErrorState equals every other, matching the constant hashCode; it never
        // equals a RewardsLoadError, even though both print "LoadRewards".
        return true;
    }

    @Override
    public final int hashCode() {
        return -1532458554;
    }

    @Override
    public final String toString() {
        return "LoadRewards";
    }
}
