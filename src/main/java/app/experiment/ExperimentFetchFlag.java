/*
 * Holds the single analytics event type constant built with the name AnalyticsExperimentFetch and
 * the integer 1. Any instance of this class equals any other, hashCode returns a fixed constant to
 * match, and toString returns the short label Fetch.
 */
package app.experiment;

import app.analytics.AnalyticsEventType;

public final class ExperimentFetchFlag extends AnalyticsEventType {
    public static final ExperimentFetchFlag FETCH = new ExperimentFetchFlag("AnalyticsExperimentFetch", 1);

    public ExperimentFetchFlag(String name, int i) {
        super(name, i);
    }

    @Override
    public final boolean equals(Object params) {
        if (this == params) {
            return true;
        }
        if (!(params instanceof ExperimentFetchFlag)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 461022155;
    }

    @Override
    public final String toString() {
        return "Fetch";
    }
}
