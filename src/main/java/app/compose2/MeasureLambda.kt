/*
 * Holds one of two receivers, chosen by the constructor used. Both constructors fill shared fields
 * with different meanings. Variant 0 adds one lazy grid interval with an item per value in a year
 * range. Variant 1 places up to two placeables in a box of the stored width and height. It stacks
 * them when both exist and vertically centers a lone one at the left edge.
 */
package app.compose2

import app.compose.bridge.ActionTarget
import app.compose.bridge.LayoutScope
import app.compose.bridge.Placeable
import app.network.ComposableLambda
import app.lazy.ContentTypes
import app.lazy.GridInterval
import app.lazy.LazyGridContent
import app.material.CalendarModel
import app.tokens.LayoutTokens

class MeasureLambda private constructor(
    val variant: Int,
    val source: Any?,
    val model: Any?,
    val width: Int,
    val height: Int,
    val handler: Any?,
    val style: Any?,
    val policy: Any?,
) : (Any?) -> Unit {

    /**
     * Here handler is onSelected, style the colors and policy the selection policy.
     */
    constructor(
        range: IntRange,
        calendarModel: CalendarModel,
        width: Int,
        height: Int,
        onSelected: Function1<*, *>,
        colors: PickerColors,
        selectionPolicy: DateSelectionPolicy,
    ) : this(0, range, calendarModel, width, height, onSelected, colors, selectionPolicy)

    /**
     * Here source and model are the two placeables, handler the scope, style startWidth and policy
     * endWidth.
     */
    constructor(
        startPlaceable: Placeable?,
        endPlaceable: Placeable?,
        scope: LayoutScope,
        width: Int,
        height: Int,
        startWidth: Int?,
        endWidth: Int?,
    ) : this(1, startPlaceable, endPlaceable, width, height, scope, startWidth, endWidth)

    override fun invoke(receiver: Any?) {
        when (variant) {
            0 -> {
                val range = source as IntRange
                val calendarModel = model as CalendarModel
                val onSelected = handler as Function1<*, *>
                val colors = style as PickerColors
                val selectionPolicy = policy as DateSelectionPolicy
                val gridContent = receiver as LazyGridContent
                // One grid item per value in the range; for example, 1900..2100 gives 201.
                val count = range.count()
                val itemContent = YearItemContent(range, calendarModel, width, height, onSelected, colors, selectionPolicy)
                val content = ComposableLambda(itemContent, 674613074, true)
                // The interval uses the default span and no content type.
                gridContent.intervals.add(count, GridInterval(LazyGridContent.DefaultSpan, ContentTypes.None, content))
            }
            else -> {
                val startPlaceable = source as Placeable?
                val endPlaceable = model as Placeable?
                val gap = handler as LayoutScope
                val dims = style as Int?
                val count = policy as Int?
                val holder = receiver as ActionTarget
                // Stacking needs both width values; a null one throws at the !! below.
                if (startPlaceable != null && endPlaceable != null) {
                    val startWidth = dims!!
                    val endWidth = count!!
                    // The spacing token depends only on whether the two widths are equal.
                    val startNormalizedHeight = gap.roundToPx(
                        if (startWidth == endWidth) ItemDimensions.spacingEqual else ItemDimensions.spacingUnequal,
                    )
                    val startFinalHeight = gap.roundToPx(LayoutTokens.verticalSpacing) + startNormalizedHeight
                    val endFinalHeight = gap.toIntPx(ItemDimensions.labelOffset) + endPlaceable.height - startWidth
                    // Both placeables are centered horizontally. For example, width 100 and a
                    // child width of 40 give x = 30.
                    val xStart = (width - startPlaceable.width) / 2
                    // Measured up from the bottom; the end placeable then sits endFinalHeight
                    // above the start one.
                    val yStart = height - endWidth - startFinalHeight
                    ActionTarget.placeAt(holder, startPlaceable, xStart, yStart)
                    val xEndPlaceable = (width - endPlaceable.width) / 2
                    ActionTarget.placeAt(holder, endPlaceable, xEndPlaceable, yStart - endFinalHeight)
                } else if (startPlaceable != null) {
                    // A lone placeable is centered vertically. For example, height 56 and a child
                    // height of 24 give y = 16.
                    ActionTarget.placeAt(holder, startPlaceable, 0, (height - startPlaceable.height) / 2)
                } else if (endPlaceable != null) {
                    ActionTarget.placeAt(holder, endPlaceable, 0, (height - endPlaceable.height) / 2)
                }
            }
        }
    }
}
