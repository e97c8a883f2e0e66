package app.recentorders

/**
 * What the recent-orders screen shows: [LoadedDealsState] until the orders have been read, then
 * [Loaded].
 */
sealed class CollectionState

/** The orders have not been read yet. */
object LoadedDealsState : CollectionState() {
    override fun toString(): String = "Loading"
}

/** The screen's state under the name its composables take it by. */
typealias RecentOrdersRepresentation = CollectionState

/** The loaded state under the name its composables take it by. */
internal typealias LoadedState = Loaded

/** The loading state under the name its composables take it by. */
typealias LoadingState = LoadedDealsState
