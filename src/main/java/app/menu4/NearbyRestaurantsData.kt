package app.menu4

/**
 * DistanceToStoreConnectionFragment: the nearby stores, each with its distance. NodesAdapter reads
 * it; the node type is also named StoreDistance and its adapter NodeAdapter.
 */
data class NearbyRestaurantsData(
    val nodes: List<StoreNode?>?,
)

typealias StoreDistance = StoreNode

typealias NodeAdapter = StoreDistanceAdapter
