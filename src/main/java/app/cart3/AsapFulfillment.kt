package app.cart3

/**
 * The order is made as soon as possible, with no lead time to show: an empty ASAP cart, or a
 * dine-in order.
 */
object AsapFulfillment : ScheduleTime()
