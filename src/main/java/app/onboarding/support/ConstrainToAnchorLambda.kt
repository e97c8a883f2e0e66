/*
 * Supplies one of four constraint blocks that tie a layout item to a single vertical anchor, and
 * the index selects which block.
 */
package app.onboarding.support

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

class ConstrainToAnchorLambda(
    private val anchor: VerticalAnchor,
    private val index: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Index 0 starts the item at the anchor and centers it vertically.
        when (index) {
            0 ->
                with(scope) {
                    start.linkTo(anchor)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }

            // Index 1 sets no top link, so the item sits on the parent's bottom edge with its end
            // at the anchor.
            1 ->
                with(scope) {
                    end.linkTo(anchor)
                    bottom.linkTo(parent.bottom)
                }

            2 ->
                with(scope) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(anchor)
                    // Stretches the item to the parent height between the top and bottom links;
                    // any other index only adds an 8 dp start margin.
                    height = Dimension.fillToConstraints
                }

            else -> scope.start.linkTo(anchor, 8.dp)
        }
    }
}
