package app.menu3

/**
 * Every field is nullable, so consumers must apply their own defaults.
 */
data class State(
    val categoryName: String?,
    val fromDashboard: Boolean?,
    val backgroundColor: Int?,
    val pdpBackgroundColor: Int?
) {
    /** The category's name, the screen's title. */
    val title: String? get() = categoryName

    /** Opened from the dashboard: the toolbar shows back rather than close. */
    val showBackButton: Boolean? get() = fromDashboard

    /** The stripes of the list's background take the product page's colour. */
    val stripeColor: Int? get() = pdpBackgroundColor
}
