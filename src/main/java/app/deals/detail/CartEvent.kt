package app.deals.detail

/**
 * One-off event of the deal detail screen, handled once and then removed.
 */
abstract class CartEvent {
    /** The id the view model gives the event when it queues it. */
    var id: String? = null
}
