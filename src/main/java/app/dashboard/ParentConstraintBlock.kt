/*
 * Links the scope's end to the given reference's start. Kinds 0 to 4 also pin top and bottom to
 * the top and bottom of the scope's own reference, while any other kind links only the end.
 */
package app.dashboard

import app.constraint.IdReference
import app.constraint.LayoutConstraintScope
import helpers.CommonHelpers

class ParentConstraintBlock(
    val reference: IdReference,
    val kind: Int,
) : (LayoutConstraintScope) -> Unit {
    override fun invoke(scope: LayoutConstraintScope) {
        when (kind) {
            0, 1, 2, 3, 4 -> {
                CommonHelpers.setHorizontalAnchor(scope.end, reference.start)
                val top = scope.top
                val self = scope.reference
                CommonHelpers.setVerticalAnchor(top, self.top)
                val bottom = scope.bottom
                CommonHelpers.setVerticalAnchor(bottom, self.bottom)
            }
            else -> {
                CommonHelpers.setHorizontalAnchor(scope.end, reference.start)
            }
        }
    }
}
