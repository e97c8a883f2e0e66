package deals

/**
 * The dashboard's and recent orders' row lists, imported under this package by their states: the
 * same immutable list as [lists.DealsList].
 */
typealias DealsList = lists.DealsList
