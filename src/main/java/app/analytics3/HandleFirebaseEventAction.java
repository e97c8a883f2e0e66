/*
 * Singleton ErrorMapper, INSTANCE, whose error subpackage is
 * "AnalyticsServiceHandleFirebaseEvent". Equality is by type alone, so any two instances are equal
 * and share one fixed hash; toString gives "HandleFirebaseEvent".
 */
package app.analytics3;

import app.core.ErrorMapper;

public final class HandleFirebaseEventAction extends ErrorMapper {
    public static final HandleFirebaseEventAction INSTANCE = new HandleFirebaseEventAction();

    @Override
    public String getErrorSubpackage() {
        return "AnalyticsServiceHandleFirebaseEvent";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof HandleFirebaseEventAction))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1571809389;
    }

    @Override
    public String toString() {
        return "HandleFirebaseEvent";
    }
}
