package units

/**
 * The third collaborator of the location screens' distance queue as the graph builds it
 * (`DistanceFormatter(2)` in SwitchingProvider's dine-in results and restaurant-selection slots).
 * The queue (app.analytics.TaggedTask's three-collaborator form) keeps it in its third slot and
 * its events go out through the analytics bridge, so nothing reads it back; [kind] is the number
 * the graph gives it.
 */
class DistanceFormatter(@JvmField val kind: Int)
