package cartmodel

/**
 * The cart content's name for how the cart's time is shown: an app.cart3.ScheduleTime (ASAP, today at a time,
 * another day, or minutes), as ui.text.resolveSchedule works it out; checkout's heading holds the same value
 * (CheckoutHeadingState.cartTimeDisplayType).
 */
typealias CartTimeDisplayType = app.cart3.ScheduleTime
