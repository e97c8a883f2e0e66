/*
 * Location event that records whether a cart was created; equality, hash and text all come from
 * that one flag.
 */
package app.callbacks2;

public final class LocationSelected extends LocationEventBase {
    public final boolean setCartCreated;

    public LocationSelected(boolean setCartCreated) {
        this.setCartCreated = setCartCreated;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocationSelected)) {
            return false;
        }
        LocationSelected locationSelected = (LocationSelected) obj;
        return this.setCartCreated == locationSelected.setCartCreated;
    }

    public int hashCode() {
        // These are the values Boolean.hashCode uses: true gives 1231, false gives 1237.
        return this.setCartCreated ? 1231 : 1237;
    }

    public String toString() {
        return "LocationSelected(setCartCreated=" + this.setCartCreated + ")";
    }
}
