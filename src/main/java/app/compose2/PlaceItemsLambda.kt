/*
 * Places a row's parts within a layout of the given height: the leading and center placeables at
 * the origin, the title offset horizontally near the bottom, the bottom placeable flush with the
 * bottom and an optional badge.
 */
package app.compose2

import androidx.compose.foundation.layout.t2_2
import app.compose.bridge.ActionTarget
import app.compose.bridge.MeasureScope
import app.compose.bridge.Placeable
import app.text.AnnotatedString

class PlaceItemsLambda(
    val leadingPlaceable: Placeable,
    val centerPlaceable: Placeable,
    val titlePlaceable: Placeable,
    val spacing: Int,
    val alignment: t2_2,
    val layoutScope: MeasureScope,
    val height: Int,
    val labelHeight: Int,
    val bottomPlaceable: Placeable,
    val badge: AnnotatedString?,
    val badgePlaceable: Placeable,
    val badgeOffset: Int?,
) : (ActionTarget) -> Unit {
    override fun invoke(ig: ActionTarget) {
        ActionTarget.placeRelativeAt(ig, leadingPlaceable, 0, 0)
        ig.place(centerPlaceable, 0, 0, 0.0f)
        val textPadding = spacing - titlePlaceable.width
        val layoutDirection = layoutScope.layoutDirection
        // Half of c minus a plus the spare spacing. For example, spacing 100 and a title width of
        // 60 give 40 spare, so the offset is 20 when c and a return equal values.
        val offset = (alignment.c(layoutScope, layoutDirection) + textPadding - alignment.a(
            layoutScope,
            layoutScope.layoutDirection,
        )) / 2
        // The title's top sits labelHeight above the bottom edge.
        ig.place(titlePlaceable, offset, height - labelHeight, 0.0f)
        ig.place(bottomPlaceable, 0, height - bottomPlaceable.height, 0.0f)
        if (badge != null) {
            val x = badge.position
            // A non-null badge requires a non-null badgeOffset, or the !! throws.
            val y = height - badgeOffset!!
            ig.place(badgePlaceable, x, y, 0.0f)
        }
    }
}
