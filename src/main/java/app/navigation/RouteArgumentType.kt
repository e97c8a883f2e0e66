package app.navigation

/**
 * The restaurant selection route's argument types ([SelectRestaurantRoute.typeMap]): kind 0 its
 * fulfillment type, kind 1 its map search type. Each travels as its JSON, as the other typed
 * routes' arguments do (SerializedNavType kinds 15 and 16).
 */
class RouteArgumentType(isNullableAllowed: Boolean, kind: Int) : SerializedNavType(isNullableAllowed, 15 + kind)
