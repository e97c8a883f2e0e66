/*
 * One schedule row: a weekday, its display text and whether it is today. equals checks all three
 * fields, matching hashCode, so equal rows always hash alike.
 */
package app.productdetail.coroutines

import java.time.DayOfWeek

class DayHour(
    val day: DayOfWeek,
    val hoursRange: String,
    val isCurrentDay: Boolean
) {
    override fun toString(): String {
        return "DayHour(day=" + day + ", hoursRange=" + hoursRange + ", isCurrentDay=" +
            isCurrentDay + ")"
    }

    /**
     * Yields (day hash × 31 + range hash) × 31 plus 1231 or 1237, the values
     * java.lang.Boolean.hashCode uses for true and false.
     */
    override fun hashCode(): Int {
        val base = day.hashCode()
        val dayHash = base * 31
        val rangeHash = (hoursRange.hashCode() + dayHash) * 31
        val currentDayFlag = if (isCurrentDay) 1231 else 1237
        return rangeHash + currentDayFlag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayHour) return false

        if (day != other.day) return false
        if (hoursRange != other.hoursRange) return false
        if (isCurrentDay != other.isCurrentDay) return false
        return true
    }


}
