/*
 * Keeps one reusable AnalyticsEventType value, created from a name string and the integer 0.
 * equals checks only the class, so every instance matches every other.
 */
package app.analytics;

public final class IdentifyCompleteAccountError extends AnalyticsEventType {
    public static final IdentifyCompleteAccountError INSTANCE = new IdentifyCompleteAccountError("IdentifyCompleteAccountError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifyCompleteAccountError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash stays consistent with that class-only equality.
        return 1494374986;
    }

    @Override
    public final String toString() {
        return "IdentifyCompleteAccount";
    }

    public IdentifyCompleteAccountError(String str, int i) {
        super(str, i);
    }
}
