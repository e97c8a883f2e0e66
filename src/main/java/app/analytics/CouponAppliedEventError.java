/*
 * Holds one AnalyticsEventType instance for the coupon-applied case, built from a name string and
 * 0. Equality is by class alone, so the hash is a single constant.
 */
package app.analytics;

public final class CouponAppliedEventError extends AnalyticsEventType {
    public static final CouponAppliedEventError INSTANCE = new CouponAppliedEventError("LogCouponAppliedEventError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponAppliedEventError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 2094773897;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name without its final Error.
        return "LogCouponAppliedEvent";
    }

    public CouponAppliedEventError(String str, int i) {
        super(str, i);
    }
}
