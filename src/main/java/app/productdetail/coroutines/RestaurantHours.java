/*
 * Value pair of an int typeRes and a list of DayHour entries. equals and hashCode cover both
 * fields.
 */
package app.productdetail.coroutines;

import java.util.ArrayList;

public final class RestaurantHours {
    public final ArrayList<DayHour> dayHours;
    public final int typeRes;

    /**
     * The list reference is stored as passed. Later changes the caller makes to that list change
     * equals and hashCode results.
     */
    public RestaurantHours(int typeRes, ArrayList<DayHour> dayHours) {
        this.typeRes = typeRes;
        this.dayHours = dayHours;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof RestaurantHours) && this.typeRes == ((RestaurantHours) other).typeRes && this.dayHours.equals(((RestaurantHours) other).dayHours);
    }

    @Override
    public final int hashCode() {
        // Example: typeRes 2 with an empty list gives 2*31 + 1 = 63, since an empty ArrayList
        // hashes to 1.
        return (this.typeRes * 31) + this.dayHours.hashCode();
    }

    @Override
    public final String toString() {
        return "RestaurantHours(typeRes=" + this.typeRes + ", dayHours=" + this.dayHours + ")";
    }
}
