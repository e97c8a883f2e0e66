/*
 * Singleton analytics event type given to its base class under the name AppInitializationError
 * with the number 11, while toString reports InitializationError. equals accepts any instance of
 * this class and hashCode is one constant, so even instances built separately act as the same
 * value.
 */
package app.startup;

import app.analytics.AnalyticsEventType;

public final class AppInitializationError extends AnalyticsEventType {

    public static final AppInitializationError APP_INITIALIZATION;

    static {
        AppInitializationError appInitializationError = new AppInitializationError("AppInitializationError", 11);
        APP_INITIALIZATION = appInitializationError;
    }

    public AppInitializationError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "InitializationError";
    }

    @Override
    public int hashCode() {
        return -481815852;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppInitializationError)) {
            return false;
        } else {
            return true;
        }
    }

}
