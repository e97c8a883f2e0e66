/*
 * Error kind used when logging a fan-referral event fails, held in one static instance.
 */
package app.analytics;

public final class FanReferredEventError extends AnalyticsEventType {
    public static final FanReferredEventError instance = new FanReferredEventError("LogFanReferredEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof FanReferredEventError);
    }

    @Override
    public final int hashCode() {
        // Fixed hash code, consistent with equals treating all instances of the class alike.
        return -295014052;
    }

    @Override
    public final String toString() {
        return "LogFanReferredEvent";
    }

    public FanReferredEventError(String label, int index) {
        super(label, index);
    }
}
