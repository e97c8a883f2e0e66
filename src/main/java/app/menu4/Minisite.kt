package app.menu4

/**
 * Holds five nullable values with value equality, a hash that combines all five fields, and a
 * readable text form listing them in declaration order.
 */
class Minisite(
    val webLinks: List<WebLink?>?,
    val amenities: List<Amenity2?>?,
    val name: String?,
    val hours: List<Hour?>?,
    val dailySpecials: List<DailySpecial?>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Minisite) return false

        if (webLinks != other.webLinks) return false
        if (amenities != other.amenities) return false
        if (name != other.name) return false
        if (hours != other.hours) return false
        if (dailySpecials != other.dailySpecials) return false

        return true
    }

    /**
     * Each field adds its hash after the running total is multiplied by 31, with null counting as
     * 0. An instance with every field null therefore hashes to 0, and equal instances hash alike.
     */
    override fun hashCode(): Int {
        var i = webLinks?.hashCode() ?: 0
        i = i * 31 + (amenities?.hashCode() ?: 0)
        i = i * 31 + (name?.hashCode() ?: 0)
        i = i * 31 + (hours?.hashCode() ?: 0)
        i = i * 31 + (dailySpecials?.hashCode() ?: 0)
        return i
    }

    override fun toString(): String {
        val sb = java.lang.StringBuilder("Minisite(webLinks=")
        sb.append(webLinks).append(", amenities=").append(amenities).append(", ")
        sb.append("name=").append(name).append(", hours=").append(hours).append(", ")
        sb.append("dailySpecials=").append(dailySpecials).append(")")
        return sb.toString()
    }
}
