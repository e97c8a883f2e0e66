/*
 * Singleton analytics event type built with the name MissingMinimumVersion and the number 11, and
 * toString prints that same name. Equality depends only on the class, with a fixed hash to match,
 * so any two instances compare equal, including newly built ones.
 */
package app.startup;

import app.analytics.AnalyticsEventType;

public final class MissingMinimumVersionError extends AnalyticsEventType {

    public static final MissingMinimumVersionError MISSING_MINIMUM_VERSION;

    static {
        MissingMinimumVersionError missingMinimumVersionError = new MissingMinimumVersionError("MissingMinimumVersion", 11);
        MISSING_MINIMUM_VERSION = missingMinimumVersionError;
    }

    public MissingMinimumVersionError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "MissingMinimumVersion";
    }

    @Override
    public int hashCode() {
        return -1741255044;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MissingMinimumVersionError)) {
            return false;
        } else {
            return true;
        }
    }
}
