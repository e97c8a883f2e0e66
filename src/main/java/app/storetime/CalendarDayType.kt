package app.storetime

import com.selnonex.dairyqueen.production.R

/**
 * Which hours a restaurant calendar covers: the store itself or one handoff method.
 */
enum class CalendarDayType {
    BUSINESS,
    ELVETRO,
    DELIVERY,
    DINE_IN,
    DRIVE_THRU,
    IN_SHOP,
    ;

    /** The title of this calendar's hours on the location detail screen. */
    val titleRes: Int
        get() = when (this) {
            BUSINESS -> R.string.restaurant_hour_business
            ELVETRO -> R.string.restaurant_hour_elvetro
            DELIVERY -> R.string.restaurant_hour_delivery
            DINE_IN -> R.string.restaurant_hour_dinein
            DRIVE_THRU -> R.string.restaurant_hour_drivethru
            IN_SHOP -> R.string.restaurant_hour_inshop
        }
}
