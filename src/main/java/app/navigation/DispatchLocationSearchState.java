/*
 * Immutable holder for one location search type int, with equality on that int and a readable
 * string form built by a shared helper.
 */
package app.navigation;

import helpers.CommonHelpers;

public final class DispatchLocationSearchState {
    public final int locationSearchType;

    public DispatchLocationSearchState(int i) {
        this.locationSearchType = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DispatchLocationSearchState)) {
            return false;
        }
        if (this.locationSearchType == ((DispatchLocationSearchState) obj).locationSearchType) {
            return true;
        }
        return false;
    }

    /**
     * The int itself is the hash, so states that equals treats as the same, which it decides by
     * that int alone, always hash alike.
     */
    public final int hashCode() {
        return this.locationSearchType;
    }

    public final String toString() {
        return CommonHelpers.concatIntStrings(this.locationSearchType, "DispatchLocationSearchState(locationSearchType=", ")");
    }
}
