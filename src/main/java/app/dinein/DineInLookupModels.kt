package app.dinein

/**
 * The lookup's answers that carry no store (RestaurantLookup.findRestaurant); the ones with a
 * store are RestaurantFound and the closed-store model.
 */
object PermissionNotGranted : DineInBaseModel()

object LocationUnavailable : DineInBaseModel()

object RestaurantNotFound : DineInBaseModel()

object LookupFailed : DineInBaseModel()

/** The dine-in cart was created; the sheet moves on to the menu. */
object CartCreated : DineInBaseModel()
