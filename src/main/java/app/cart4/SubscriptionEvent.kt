package app.cart4

/**
 * What became of saving the delivery details (DeliveryFeeDisclaimerViewModel's events): the screen handles
 * each event once and then removes it; [id] is stamped anew each time an event is queued.
 */
sealed class SubscriptionEvent {
    var id: String? = null
}

/** The details could not be saved (or were not loaded): the screen shows its error message and stays. */
object SubscriptionActive : SubscriptionEvent() {
    override fun toString(): String = "SubscriptionActive"
}

/** The details are saved, or nothing changed: the screen closes. */
object SubscriptionInactive : SubscriptionEvent() {
    override fun toString(): String = "SubscriptionInactive"
}
