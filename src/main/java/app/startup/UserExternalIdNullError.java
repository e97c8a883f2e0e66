/*
 * Singleton analytics event type that uses UserExternalIdNull as both its base-class name and its
 * toString, with 11 passed alongside. equals looks only at the class and hashCode is fixed, so all
 * instances act as one value.
 */
package app.startup;

import app.analytics.AnalyticsEventType;

public final class UserExternalIdNullError extends AnalyticsEventType {

    public static final UserExternalIdNullError USER_EXTERNAL_ID_NULL;

    static {
        UserExternalIdNullError userExternalIdNullError = new UserExternalIdNullError("UserExternalIdNull", 11);
        USER_EXTERNAL_ID_NULL = userExternalIdNullError;
    }

    public UserExternalIdNullError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "UserExternalIdNull";
    }

    @Override
    public int hashCode() {
        return -778183028;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserExternalIdNullError)) {
            return false;
        } else {
            return true;
        }
    }

}
