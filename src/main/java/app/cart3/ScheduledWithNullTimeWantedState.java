/*
 * Singleton error marker that gives ErrorMapper the sub-package string ScheduledWithNullTimeWanted
 * and uses the same text for toString. Any two instances of this class are equal and share one
 * constant hash.
 */
package app.cart3;

import app.core.ErrorMapper;

public final class ScheduledWithNullTimeWantedState extends ErrorMapper {
    public static final ScheduledWithNullTimeWantedState INSTANCE = new ScheduledWithNullTimeWantedState();

    @Override
    public final String getErrorSubpackage() {
        return "ScheduledWithNullTimeWanted";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScheduledWithNullTimeWantedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1978198543;
    }

    @Override
    public final String toString() {
        return "ScheduledWithNullTimeWanted";
    }
}
