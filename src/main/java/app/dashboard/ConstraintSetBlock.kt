/*
 * Pins a constrained item's edges to the matching edges of the scope's reference. The kind chosen
 * at construction decides which horizontal edges are linked, and every kind links top to top and
 * bottom to bottom. The companion holds one shared instance per kind, so callers can pass these
 * instead of building new blocks.
 */
package app.dashboard

import app.constraint.LayoutConstraintScope
import helpers.CommonHelpers

class ConstraintSetBlock(val kind: Int) : (LayoutConstraintScope) -> Unit {
    override fun invoke(scope: LayoutConstraintScope) {
        // Kinds 0 and 2 link start, end, top and bottom, and differ only in the order of the
        // calls. Kind 1 links end but not start. Kind 3 and every other value link start but not
        // end.
        when (kind) {
            0 -> {
                val start = scope.start
                val reference = scope.reference
                CommonHelpers.setHorizontalAnchor(start, reference.start)
                CommonHelpers.setHorizontalAnchor(scope.end, reference.end)
                CommonHelpers.setVerticalAnchor(scope.top, reference.top)
                CommonHelpers.setVerticalAnchor(scope.bottom, reference.bottom)
            }
            1 -> {
                val end = scope.end
                val reference = scope.reference
                CommonHelpers.setHorizontalAnchor(end, reference.end)
                CommonHelpers.setVerticalAnchor(scope.top, reference.top)
                CommonHelpers.setVerticalAnchor(scope.bottom, reference.bottom)
            }
            2 -> {
                val start = scope.start
                val reference = scope.reference
                CommonHelpers.setHorizontalAnchor(start, reference.start)
                CommonHelpers.setVerticalAnchor(scope.top, reference.top)
                CommonHelpers.setHorizontalAnchor(scope.end, reference.end)
                CommonHelpers.setVerticalAnchor(scope.bottom, reference.bottom)
            }
            3 -> {
                val start = scope.start
                val reference = scope.reference
                CommonHelpers.setHorizontalAnchor(start, reference.start)
                CommonHelpers.setVerticalAnchor(scope.top, reference.top)
                CommonHelpers.setVerticalAnchor(scope.bottom, reference.bottom)
            }
            else -> {
                val start = scope.start
                val reference = scope.reference
                CommonHelpers.setHorizontalAnchor(start, reference.start)
                CommonHelpers.setVerticalAnchor(scope.top, reference.top)
                CommonHelpers.setVerticalAnchor(scope.bottom, reference.bottom)
            }
        }
    }

    companion object {
        val FIRST = ConstraintSetBlock(0)
        val SECOND = ConstraintSetBlock(1)
        val THIRD = ConstraintSetBlock(2)
        val FOURTH = ConstraintSetBlock(3)
        /**
         * FIFTH uses kind 4, which has no branch of its own, so it takes the else path and gets
         * the same links as FOURTH.
         */
        val FIFTH = ConstraintSetBlock(4)
    }
}
