package app.menu3

/**
 * Every field is nullable, so consumers must apply their own defaults.
 */
internal data class State(
    val categoryName: String?,
    val fromDashboard: Boolean?,
    val backgroundColor: Int?,
    val pdpBackgroundColor: Int?
)
