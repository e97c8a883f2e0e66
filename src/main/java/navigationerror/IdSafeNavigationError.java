/*
 * Singleton analytics event type registered with its base class as IdSafeNavigationError and the
 * number 10, but toString prints just Id. Any two instances are equal and share a constant hash,
 * so equality never tells them apart.
 */
package navigationerror;

import app.analytics.AnalyticsEventType;

public final class IdSafeNavigationError extends AnalyticsEventType {

    public static final IdSafeNavigationError ID_SAFE_NAVIGATION;

    static {
        IdSafeNavigationError idSafeNavigationError = new IdSafeNavigationError("IdSafeNavigationError", 10);
        ID_SAFE_NAVIGATION = idSafeNavigationError;
    }

    public IdSafeNavigationError(String str, int i) {
        super(str, i);
    }

    @Override
    public String toString() {
        return "Id";
    }

    @Override
    public int hashCode() {
        return -227126060;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IdSafeNavigationError)) {
            return false;
        } else {
            return true;
        }
    }
}
