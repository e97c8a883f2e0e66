package app.deals.detail

/** Redeeming needs the location permission: the error dialog. */
object ErrorEvent : CartEvent()

/** A deal countdown is running: the deal's state is shown instead of redeeming. */
object ShowDealEvent : CartEvent()

/** The redeem waits for the location permission: the pending dialog. */
object PendingEvent : CartEvent()

/** Start a pickup order. */
object PickupEvent : CartEvent()

/** Choose a location. */
object NavigateEvent : CartEvent()

/** The restaurant found nearest, under the name the event handler reads it by. */
val LocationSet.location: com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
    get() = nearestLocation
