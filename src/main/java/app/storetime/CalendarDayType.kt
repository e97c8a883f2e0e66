package app.storetime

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
}
