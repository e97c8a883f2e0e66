/*
 * Analytics event type exposed as a single INSTANCE, built from a name and an int handed to
 * AnalyticsEventType. Because the class has no fields, every instance is equal to every other and
 * returns the same fixed hash code. toString gives a shortened label.
 */
package signup;

import app.analytics.AnalyticsEventType;

public final class GetRestaurantFromLocationError extends AnalyticsEventType {
    public static final GetRestaurantFromLocationError INSTANCE = new GetRestaurantFromLocationError("SignUpV2GetRestaurantFromLocationError", 21);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GetRestaurantFromLocationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 482519524;
    }

    @Override
    public final String toString() {
        return "GetRestaurantFromLocation";
    }

    public GetRestaurantFromLocationError(String s, int i) {
        super(s, i);
    }
}
