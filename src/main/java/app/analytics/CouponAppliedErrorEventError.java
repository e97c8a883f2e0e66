/*
 * Keeps a shared AnalyticsEventType instance, constructed with a name string and 0. equals accepts
 * any object of this class, and hashCode is fixed so that equal instances hash alike.
 */
package app.analytics;

public final class CouponAppliedErrorEventError extends AnalyticsEventType {
    public static final CouponAppliedErrorEventError INSTANCE = new CouponAppliedErrorEventError("LogCouponAppliedErrorEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponAppliedErrorEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -89420061;
    }

    @Override
    public final String toString() {
        // The label drops the trailing Error from the name given to the constructor.
        return "LogCouponAppliedErrorEvent";
    }

    public CouponAppliedErrorEventError(String str, int i) {
        super(str, i);
    }
}
