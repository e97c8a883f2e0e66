package app.filters

/** An error-event filter of a kind (2: favorites syncing). */
class Filter(@JvmField val kind: Int)
