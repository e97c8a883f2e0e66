package orderagain

/**
 * What a reorder screen is told to do next, as the recent-orders and receipt fragments match it on their
 * OrderAgainViewModel's events: open the cart after the items went in, pick a restaurant first, or leave for the
 * order summary.
 */
sealed class Event {
    /** The order's items are in the cart. */
    object AddToCartSuccess : Event()

    /** No restaurant is chosen yet: the store locator first. */
    object NavigateToLocation : Event()

    /** Back to the screen the order summary was opened from. */
    object NavigateToOrderSummary : Event()
}
