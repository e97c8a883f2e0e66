/*
 * Supplies a singleton AnalyticsEventType, passing its name and 0 to the superclass. Equality is
 * decided by class alone, and the hash never varies.
 */
package app.analytics;

public final class IdentifyProfileUpdateError extends AnalyticsEventType {
    public static final IdentifyProfileUpdateError INSTANCE = new IdentifyProfileUpdateError("IdentifyProfileUpdateError", 0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifyProfileUpdateError)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -430865176;
    }

    @Override
    public final String toString() {
        // Returns the constructor's name with the final Error suffix removed.
        return "IdentifyProfileUpdate";
    }

    public IdentifyProfileUpdateError(String str, int i) {
        super(str, i);
    }
}
