/*
 * Singleton analytics event type that uses ExperimentationFetchFailed as both its base-class name
 * and its toString, with 11 passed alongside. Every instance equals every other and shares one
 * constant hash, so a newly built instance matches the singleton in maps and sets.
 */
package app.startup;

import app.analytics.AnalyticsEventType;

public final class ExperimentationFetchError extends AnalyticsEventType {

    public static final ExperimentationFetchError EXPERIMENTATION_FETCH_FAILED;

    static {
        ExperimentationFetchError experimentationFetchError = new ExperimentationFetchError("ExperimentationFetchFailed", 11);
        EXPERIMENTATION_FETCH_FAILED = experimentationFetchError;
    }

    public ExperimentationFetchError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "ExperimentationFetchFailed";
    }

    @Override
    public int hashCode() {
        return 1127115859;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExperimentationFetchError)) {
            return false;
        } else {
            return true;
        }
    }
}
