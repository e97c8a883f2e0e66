package app.compose.ui

import androidx.compose.ui.graphics.Color

/**
 * UI model representing the state of the no results screen's heading.
 *
 * @param heading The heading.
 * @param headingColor The color for the heading.
 */
internal data class NoResultsHeadingState(
    val heading: String,
    val headingColor: Color
)
