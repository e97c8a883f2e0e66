/*
 * Same shape as Hour but with an untyped ArrayList of ranges. Equality needs the same CalendarType
 * reference and an equal, identically ordered list.
 */
package app.menu4;

import java.util.ArrayList;

import app.cart.input.CalendarType;

public final class StoreHour {
    public final CalendarType calendarType;
    public final ArrayList ranges;

    public StoreHour(CalendarType calendarType, ArrayList ranges) {
        this.calendarType = calendarType;
        this.ranges = ranges;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof StoreHour) && this.calendarType == ((StoreHour) obj).calendarType && this.ranges.equals(((StoreHour) obj).ranges)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is the ranges hash plus 31 times the calendar type's hash, so equal objects
        // hash alike as long as neither field is null.
        return this.ranges.hashCode() + (this.calendarType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StoreHour(calendarType=" + this.calendarType + ", ranges=" + this.ranges + ")";
    }
}
