/*
 * PreferenceState with a shared INSTANCE. Every NonePreference equals every other, hashCode is a
 * matching constant, and toString returns "None".
 */
package app.preferences;

public final class NonePreference extends PreferenceState {

    public static final NonePreference INSTANCE = new NonePreference();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NonePreference)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return -1816633700;
    }

    @Override
    public final String toString() {
        return "None";
    }
}
