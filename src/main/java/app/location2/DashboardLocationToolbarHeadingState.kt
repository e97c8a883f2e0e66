/*
 * Pairs non-null heading text with an Int icon value, compared by value.
 */
package app.location2

data class DashboardLocationToolbarHeadingState(
    val text: String,
    val icon: Int
)
