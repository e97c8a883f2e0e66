/*
 * Holds what a deals pill shows: an icon, a title and its colors, with background and border
 * optional.
 */
package app.deals3

import androidx.compose.ui.graphics.Color

data class DealsPillContent(
    val iconId: Int,
    val iconResource: String?,
    val title: String,
    val contentColor: Color,
    val background: Color?,
    val border: Color?,
)
