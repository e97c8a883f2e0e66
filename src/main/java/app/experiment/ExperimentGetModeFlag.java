/*
 * Holds the single analytics event type constant built with the name AnalyticsExperimentGetMode
 * and the integer 1. Equality holds for any instance of this class, hashCode returns a fixed
 * constant that agrees with it, and toString returns GetMode.
 */
package app.experiment;

import app.analytics.AnalyticsEventType;

public final class ExperimentGetModeFlag extends AnalyticsEventType {
    public static final ExperimentGetModeFlag GET_MODE = new ExperimentGetModeFlag("AnalyticsExperimentGetMode", 1);

    public ExperimentGetModeFlag(String name, int i) {
        super(name, i);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        if (!(params instanceof ExperimentGetModeFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1547517674;
    }

    @Override
    public final String toString() {
        return "GetMode";
    }
}
