/*
 * Holds an expiration date as three separate nullable strings for month, day and year, which are
 * compared, hashed and printed field by field.
 */
package app.menu4

class DisplayedExpirationDate(
    @JvmField
    val month: String?,
    @JvmField
    val day: String?,
    @JvmField
    val year: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) { 
            return true
        }
        if (other !is DisplayedExpirationDate) {
            return false
        }
        
        return this@DisplayedExpirationDate.month == other.month && this@DisplayedExpirationDate.day == other.day && this@DisplayedExpirationDate.year == other.year
    }
    
    override fun hashCode(): Int {
        // Null parts hash as 0; month's hash is weighted by 961, day's by 31 and year's by 1.
        return (((if (month == null) 0 else month.hashCode()) * 31 + if (day == null) 0 else day.hashCode()) * 31 + if (year == null) 0 else year.hashCode())
    }
    
    override fun toString(): String {
        return "DisplayedExpirationDate(" +
    "month=" + month + ", day=" + day + ", year=" + year + ")"
    }
}
