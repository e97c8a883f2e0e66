// The measurer is published by the layout library only for its inline functions.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding.support

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement block that hands layout of the given items to the measurer and passes result along as
 * the measurable-to-placeable map.
 */
class ItemCollectorLambda(
    private val owner: Measurer,
    private val items: List<Measurable>,
    private val result: LinkedHashMap<Measurable, Placeable>,
    private val index: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(target: Placeable.PlacementScope) {
        // Any index, from 0 through 5 or beyond, makes the same performLayout call.
        when (index) {
            // performLayout is an extension declared inside the measurer, so with(owner) brings it
            // into scope while target supplies the placement receiver.
            0 -> with(owner) { target.performLayout(items, result) }
            1 -> with(owner) { target.performLayout(items, result) }
            2 -> with(owner) { target.performLayout(items, result) }
            3 -> with(owner) { target.performLayout(items, result) }
            4 -> with(owner) { target.performLayout(items, result) }
            5 -> with(owner) { target.performLayout(items, result) }
            else -> with(owner) { target.performLayout(items, result) }
        }
    }
}
