package app.deals.detail

/**
 * The deal detail screen's error events: each shows a snackbar (DealsDetailRoute) and is then dropped from the queue.
 */
sealed class DealsDetailEvent : CartEvent() {

    /** The deal could not be applied to or taken off the order: the generic "unable" message. */
    object ApplyDealError : DealsDetailEvent()

    /** A free-delivery deal was refused by the order: its own message. Nothing in the tree tells that refusal apart yet. */
    object FreeDeliveryDealError : DealsDetailEvent()
}
