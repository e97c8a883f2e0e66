/*
 * Error kind for a failed view-cart event log, shared through the static instance.
 */
package app.analytics;

public final class ViewCartEventError extends AnalyticsEventType {
    public static final ViewCartEventError instance = new ViewCartEventError("LogViewCartEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ViewCartEventError);
    }

    @Override
    public final int hashCode() {
        return 114077519;
    }

    @Override
    public final String toString() {
        // A fixed text without the Error suffix, unlike the label LogViewCartEventError used by
        // getErrorSubpackage.
        return "LogViewCartEvent";
    }

    public ViewCartEventError(String label, int index) {
        super(label, index);
    }
}
