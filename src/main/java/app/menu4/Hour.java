/*
 * Pairs a CalendarType with its list of StoreHoursRange values, giving value semantics to a typed
 * set of hours.
 */
package app.menu4;

import java.util.ArrayList;
import java.util.List;

import app.cart.input.CalendarType;

public final class Hour {
    public final CalendarType calendarType;
    public final List<StoreHoursRange> ranges;

    public Hour(CalendarType calendarType, List<StoreHoursRange> ranges) {
        this.calendarType = calendarType;
        this.ranges = ranges;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // calendarType is compared by reference with ==, and ranges with the order-sensitive
        // List.equals. hashCode throws if either field is null.
        if ((obj instanceof Hour) && this.calendarType == ((Hour) obj).calendarType && this.ranges.equals(((Hour) obj).ranges)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.ranges.hashCode() + (this.calendarType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Hour(calendarType=" + this.calendarType + ", ranges=" + this.ranges + ")";
    }
}
