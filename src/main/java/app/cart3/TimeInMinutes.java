/*
 * Schedule time given as a whole number of minutes, with equality and hash based only on that
 * number, so two objects holding 15 are equal. No range check is made, so zero or negative values
 * are stored as given.
 */
package app.cart3;

public final class TimeInMinutes extends ScheduleTime {
    public final int timeInMinutes;

    public TimeInMinutes(int i) {
        this.timeInMinutes = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeInMinutes)) {
            return false;
        }
        return this.timeInMinutes == ((TimeInMinutes) obj).timeInMinutes;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.timeInMinutes);
    }

    @Override
    public final String toString() {
        return "TimeInMinutes(timeInMinutes=" + this.timeInMinutes + ")";
    }
}
