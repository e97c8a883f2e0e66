package app.sorting

import com.selnonex.dairyqueen.common.domain.restaurants.RestaurantSpecial
import java.time.LocalDateTime

/**
 * Orders a restaurant's store specials from the day of [time] onwards: today's special first, then the following
 * days of the week, the day before today last.
 */
class SpecialsComparator(
    val owner: Any?,
    val time: LocalDateTime,
) : Comparator<RestaurantSpecial> {
    override fun compare(first: RestaurantSpecial, second: RestaurantSpecial): Int =
        daysFromToday(first).compareTo(daysFromToday(second))

    private fun daysFromToday(special: RestaurantSpecial): Int =
        (special.dayOfWeek.value - time.dayOfWeek.value + 7) % 7
}
