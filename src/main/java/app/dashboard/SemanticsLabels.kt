package app.dashboard

/**
 * The spoken descriptions of the dashboard header's scan and points buttons.
 */
data class SemanticsLabels(
    val scanButtonContentDescription: String,
    val pointsButtonContentDescription: String,
)
